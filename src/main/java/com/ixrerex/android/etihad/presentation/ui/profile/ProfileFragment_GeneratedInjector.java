/*
 * Entry point installed in the fragment component; injectProfileFragment fills a ProfileFragment's
 * members, so the matching members injector leaves injectMembers empty.
 */
package com.ixrerex.android.etihad.presentation.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProfileFragment.class
)
@GeneratedEntryPoint
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment ProfileFragment);
}
