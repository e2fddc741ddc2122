/*
 * Supplies the String key by which Hilt identifies SeatMapViewModel.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeatMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The key is the ViewModel's fully qualified class name, so it must change whenever that class
    // is renamed or moved.
    return "com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SeatMapViewModel";
  }

  public static final class InstanceHolder {
  }
}
