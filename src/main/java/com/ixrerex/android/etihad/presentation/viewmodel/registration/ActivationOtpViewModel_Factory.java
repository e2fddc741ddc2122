/*
 * Declares the Dagger factory type for ActivationOtpViewModel.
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
public final class ActivationOtpViewModel_Factory implements Factory<ActivationOtpViewModel> {
  @Override
  public final ActivationOtpViewModel get() {
    throw null;
  }
}
