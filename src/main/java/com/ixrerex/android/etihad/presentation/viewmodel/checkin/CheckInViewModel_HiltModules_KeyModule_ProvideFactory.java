/*
 * Hands back CheckInViewModel's fully qualified class name as a String via Dagger's Factory,
 * keeping no state and needing no input.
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
public final class CheckInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Must stay equal to CheckInViewModel's package and class name; moving or renaming that class
    // requires editing this literal.
    return "com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel";
  }

  public static final class InstanceHolder {
  }
}
