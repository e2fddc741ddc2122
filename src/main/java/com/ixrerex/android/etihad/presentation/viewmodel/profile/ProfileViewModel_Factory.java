/*
 * Declares the Dagger Factory for ProfileViewModel, which a component calls via get() to obtain an
 * instance.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile;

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
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  // Every call throws: throw null raises a NullPointerException before any instance could be
  // returned.
  @Override
  public ProfileViewModel get() {
    throw null;
  }
}
