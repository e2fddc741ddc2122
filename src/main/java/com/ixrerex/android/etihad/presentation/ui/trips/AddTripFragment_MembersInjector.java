/*
 * Dagger members injector for AddTripFragment.
 */
package com.ixrerex.android.etihad.presentation.ui.trips;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddTripFragment_MembersInjector implements MembersInjector<AddTripFragment> {
  @Override
  public void injectMembers(AddTripFragment instance) {
  }
}
