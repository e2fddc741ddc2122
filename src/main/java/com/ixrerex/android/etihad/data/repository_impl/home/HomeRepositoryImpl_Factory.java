/*
 * Dagger Factory binding for HomeRepositoryImpl, declaring scope and qualifier metadata without
 * values and suppressing unchecked and rawtypes warnings.
 */
package com.ixrerex.android.etihad.data.repository_impl.home;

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
public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  @Override
  public final HomeRepositoryImpl get() {
    throw null;
  }
}
