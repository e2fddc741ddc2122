package com.ixrerex.android.etihad.presentation.viewmodel.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SettingsViewModel; it holds no fields, so get() receives no injected
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  @Override
  public SettingsViewModel get() {
    // This factory never builds an instance; it always throws a NullPointerException.
    throw null;
  }
}
