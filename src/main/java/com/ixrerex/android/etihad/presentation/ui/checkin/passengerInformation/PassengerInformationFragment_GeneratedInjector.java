/*
 * Hilt entry point installed in the fragment component. It exposes the method the generated base
 * of PassengerInformationFragment casts the component to and calls to inject that fragment.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = PassengerInformationFragment.class
)
public interface PassengerInformationFragment_GeneratedInjector {
  void injectPassengerInformationFragment(PassengerInformationFragment passengerInformationFragment);
}
