/*
 * Gives a constant String key for LoginViewModel through Dagger's Factory interface.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.login;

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
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Matches LoginViewModel.class.getName() in this package, and a renamed or moved class would
    // need this literal updated to match.
    return "com.ixrerex.android.etihad.presentation.viewmodel.login.LoginViewModel";
  }

  public static final class InstanceHolder {
  }
}
