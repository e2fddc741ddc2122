/*
 * Dagger Factory type for StopOverRepositoryImpl, marked @DaggerGenerated with argument-free scope
 * and qualifier metadata; get() is the Provider method a graph uses to obtain an instance.
 */
package com.ixrerex.android.etihad.data.repository_impl.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StopOverRepositoryImpl_Factory implements Factory<StopOverRepositoryImpl> {
  @Override
  public StopOverRepositoryImpl get() {
    throw null;
  }
}
