/*
 * Supplies a constant String key for ProfileViewModel through Dagger's Factory interface.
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
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Equals ProfileViewModel.class.getName() in this package, so the literal has to follow any
    // rename or move of that class.
    return "com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel";
  }

  // Declares no members, and get() above does not refer to it.
  public static final class InstanceHolder {
  }
}
