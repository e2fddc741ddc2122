/*
 * Declares the Dagger Factory for LoginViewModel, which components call through get() for an
 * instance.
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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // get() has no return path, because throw null raises a NullPointerException on each call.
  @Override
  public LoginViewModel get() {
    throw null;
  }
}
