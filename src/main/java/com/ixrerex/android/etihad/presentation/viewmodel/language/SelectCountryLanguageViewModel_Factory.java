/*
 * Declares the Dagger Factory for SelectCountryLanguageViewModel, the provider type whose get() a
 * component calls to obtain an instance.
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
public final class SelectCountryLanguageViewModel_Factory implements Factory<SelectCountryLanguageViewModel> {
  // No call returns an instance: the throw null below raises a NullPointerException every time.
  @Override
  public SelectCountryLanguageViewModel get() {
    throw null;
  }
}
