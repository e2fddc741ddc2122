/*
 * Declares the Dagger factory type for OnDSearchViewModel.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark this binding as unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnDSearchViewModel_Factory implements Factory<OnDSearchViewModel> {
  @Override
  public final OnDSearchViewModel get() {
    throw null;
  }
}
