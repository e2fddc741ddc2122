/*
 * Declares the Dagger factory type for RecentSearchViewModel.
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
public final class RecentSearchViewModel_Factory implements Factory<RecentSearchViewModel> {
  @Override
  public final RecentSearchViewModel get() {
    throw null;
  }
}
