/*
 * Supplies CancelCheckInViewModel's fully qualified class name as a String through Dagger's
 * Factory, with no fields and no dependencies.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin;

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
public final class CancelCheckInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // This text must match CancelCheckInViewModel's package plus class name, so a rename or move
    // needs this literal updated too.
    return "com.ixrerex.android.etihad.presentation.viewmodel.checkin.CancelCheckInViewModel";
  }

  public static final class InstanceHolder {
  }
}
