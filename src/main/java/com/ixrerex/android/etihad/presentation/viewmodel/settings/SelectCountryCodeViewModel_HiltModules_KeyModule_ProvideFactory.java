/*
 * Implements Dagger's Factory contract for a String, and get() returns the same constant on every
 * call.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectCountryCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The literal spells out the view model's package and class name, so a rename or move leaves
    // it out of date.
    return "com.ixrerex.android.etihad.presentation.viewmodel.settings.SelectCountryCodeViewModel";
  }

  public static final class InstanceHolder {
  }
}
