/*
 * Returns ConfirmationViewModel's fully qualified class name as a String through Dagger's Factory
 * interface, holding no state and reading no input.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The string spells out the confirmation package and class name; moving or renaming
    // ConfirmationViewModel requires updating this literal to match.
    return "com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation.ConfirmationViewModel";
  }

  public static final class InstanceHolder {
  }
}
