/*
 * Declares a Hilt entry point in the fragment component. Hilt casts that component to this
 * interface and calls injectProfileMyDetailsFragment to fill the fragment's injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileMyDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileMyDetailsFragment_GeneratedInjector {
  void injectProfileMyDetailsFragment(ProfileMyDetailsFragment fragment);
}
