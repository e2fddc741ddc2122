/*
 * Dagger Factory type for ReferenceDataRepositoryImpl, marked @DaggerGenerated with argument-free
 * scope and qualifier metadata; get() is the Provider method through which a graph obtains an
 * instance.
 */
package com.ixrerex.android.etihad.data.repository_impl.settings.reference_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferenceDataRepositoryImpl_Factory implements Factory<ReferenceDataRepositoryImpl> {
  @Override
  public ReferenceDataRepositoryImpl get() {
    throw null;
  }
}
