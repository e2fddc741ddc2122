package com.ixrerex.android.etihad.presentation.viewmodel.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SelectCountryCodeViewModel; it holds no fields, so get() receives no injected
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectCountryCodeViewModel_Factory implements Factory<SelectCountryCodeViewModel> {
  @Override
  public SelectCountryCodeViewModel get() {
    // This factory never builds an instance; it always throws a NullPointerException.
    throw null;
  }
}
