/*
 * Dagger Factory binding for LoginAuthRepositoryImpl, marked @DaggerGenerated with valueless scope
 * and qualifier metadata and with unchecked and rawtypes warnings suppressed.
 */
package com.ixrerex.android.etihad.data.repository_impl.login;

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
public final class LoginAuthRepositoryImpl_Factory implements Factory<LoginAuthRepositoryImpl> {
  @Override
  public final LoginAuthRepositoryImpl get() {
    throw null;
  }
}
