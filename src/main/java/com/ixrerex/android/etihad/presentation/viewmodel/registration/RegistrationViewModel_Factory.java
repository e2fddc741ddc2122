/*
 * Declares the Dagger factory type for RegistrationViewModel.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.registration;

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
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  @Override
  public final RegistrationViewModel get() {
    throw null;
  }
}
