/*
 * Supplies the String key by which Hilt identifies BoardingPassViewModel.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BoardingPassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The key is the ViewModel's fully qualified class name, so it must change whenever that class
    // is renamed or moved.
    return "com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel";
  }

  public static final class InstanceHolder {
  }
}
