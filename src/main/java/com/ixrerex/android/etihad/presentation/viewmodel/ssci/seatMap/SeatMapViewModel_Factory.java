/*
 * Dagger factory for SeatMapViewModel; the generated component calls get() on this Factory
 * whenever it needs an instance.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeatMapViewModel_Factory implements Factory<SeatMapViewModel> {
  @Override
  public SeatMapViewModel get() {
    throw null;
  }
}
