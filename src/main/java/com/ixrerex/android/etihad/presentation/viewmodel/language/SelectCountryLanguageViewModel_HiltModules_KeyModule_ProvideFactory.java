/*
 * Supplies a String key for SelectCountryLanguageViewModel through Dagger's Factory interface, and
 * each get() call returns the same constant.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.language;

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
public final class SelectCountryLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The literal matches SelectCountryLanguageViewModel.class.getName() for this package, so
    // moving or renaming that class without editing this text leaves the two out of step.
    return "com.ixrerex.android.etihad.presentation.viewmodel.language.SelectCountryLanguageViewModel";
  }

  public static final class InstanceHolder {
  }
}
