/*
 * Dagger Factory binding for WelcomeRepositoryImpl; the scope and qualifier metadata annotations
 * are given no values, and unchecked and rawtypes warnings are suppressed.
 */
package com.ixrerex.android.etihad.data.repository_impl.language;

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
public final class WelcomeRepositoryImpl_Factory implements Factory<WelcomeRepositoryImpl> {
  @Override
  public final WelcomeRepositoryImpl get() {
    throw null;
  }
}
