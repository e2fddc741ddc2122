/*
 * Hilt entry point in the fragment component whose method receives a PassengerSelectionFragment so
 * the component can inject the dependencies declared on it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerSelection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = PassengerSelectionFragment.class
)
public interface PassengerSelectionFragment_GeneratedInjector {
  void injectPassengerSelectionFragment(PassengerSelectionFragment passengerSelectionFragment);
}
