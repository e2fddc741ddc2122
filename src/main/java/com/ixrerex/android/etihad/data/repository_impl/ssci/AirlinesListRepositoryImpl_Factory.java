/*
 * Dagger Factory type for AirlinesListRepositoryImpl, marked @DaggerGenerated with argument-free
 * scope and qualifier metadata; get() is the Provider method a graph uses to obtain an instance.
 */
package com.ixrerex.android.etihad.data.repository_impl.ssci;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirlinesListRepositoryImpl_Factory implements Factory<AirlinesListRepositoryImpl> {
  @Override
  public AirlinesListRepositoryImpl get() {
    throw null;
  }
}
