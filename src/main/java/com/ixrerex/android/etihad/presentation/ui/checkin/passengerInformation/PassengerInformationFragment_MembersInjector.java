/*
 * Members injector for PassengerInformationFragment whose injectMembers does no work, so no
 * members of the fragment are set through this class.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PassengerInformationFragment_MembersInjector implements MembersInjector<PassengerInformationFragment> {
  @Override
  public void injectMembers(PassengerInformationFragment instance) {
  }
}
