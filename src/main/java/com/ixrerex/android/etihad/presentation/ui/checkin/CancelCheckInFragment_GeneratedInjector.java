/*
 * Hilt entry point declared for the fragment component, giving CancelCheckInFragment's generated
 * injection code a method to pass the fragment into the component.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = CancelCheckInFragment.class
)
public interface CancelCheckInFragment_GeneratedInjector {
  void injectCancelCheckInFragment(CancelCheckInFragment cancelCheckInFragment);
}
