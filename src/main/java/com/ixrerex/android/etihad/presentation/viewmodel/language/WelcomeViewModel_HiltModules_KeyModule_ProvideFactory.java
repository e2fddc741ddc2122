/*
 * Provides a constant String key for WelcomeViewModel through Dagger's Factory interface.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.language;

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
public final class WelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Equals WelcomeViewModel.class.getName() for this package, so a rename or move of that class
    // must be mirrored here by hand.
    return "com.ixrerex.android.etihad.presentation.viewmodel.language.WelcomeViewModel";
  }

  public static final class InstanceHolder {
  }
}
