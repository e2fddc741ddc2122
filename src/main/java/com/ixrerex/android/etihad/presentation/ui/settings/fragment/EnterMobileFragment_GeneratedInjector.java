/*
 * Hilt entry point in the fragment component, letting that component fill EnterMobileFragment's
 * injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EnterMobileFragment.class
)
public interface EnterMobileFragment_GeneratedInjector {
  /**
   * Hilt casts the fragment's component to this interface and calls this method to inject.
   */
  void injectEnterMobileFragment(EnterMobileFragment enterMobileFragment);
}
