/*
 * Declares the Dagger factory type for ProfileDetailsViewModel.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile.details;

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
public final class ProfileDetailsViewModel_Factory implements Factory<ProfileDetailsViewModel> {
  @Override
  public final ProfileDetailsViewModel get() {
    throw null;
  }
}
