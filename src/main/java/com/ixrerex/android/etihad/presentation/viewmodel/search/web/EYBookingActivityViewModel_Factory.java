package com.ixrerex.android.etihad.presentation.viewmodel.search.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for EYBookingActivityViewModel; it holds no fields, so get() receives no injected
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EYBookingActivityViewModel_Factory implements Factory<EYBookingActivityViewModel> {
  @Override
  public EYBookingActivityViewModel get() {
    // This factory never builds an instance; it always throws a NullPointerException.
    throw null;
  }
}
