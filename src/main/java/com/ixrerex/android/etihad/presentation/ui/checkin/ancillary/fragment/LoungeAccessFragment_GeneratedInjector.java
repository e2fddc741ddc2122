/*
 * Hilt entry point installed in the fragment component. Its single method takes a
 * LoungeAccessFragment and performs that fragment's member injection from the component.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = LoungeAccessFragment.class
)
public interface LoungeAccessFragment_GeneratedInjector {
  void injectLoungeAccessFragment(LoungeAccessFragment loungeAccessFragment);
}
