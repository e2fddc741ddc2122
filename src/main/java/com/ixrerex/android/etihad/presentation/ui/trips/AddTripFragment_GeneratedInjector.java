/*
 * Hilt entry point in the fragment component, letting that component fill AddTripFragment's
 * injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.trips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddTripFragment.class
)
public interface AddTripFragment_GeneratedInjector {
  /**
   * Hilt casts the fragment's component to this interface and calls this method.
   */
  void injectAddTripFragment(AddTripFragment addTripFragment);
}
