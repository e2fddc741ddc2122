/*
 * Dagger factory for AddTripViewModel; the generated component calls get() on this Factory
 * whenever it needs an instance.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddTripViewModel_Factory implements Factory<AddTripViewModel> {
  @Override
  public AddTripViewModel get() {
    throw null;
  }
}
