/*
 * Dagger Factory type for TripRepositoryImpl, marked @DaggerGenerated with argument-free scope and
 * qualifier metadata; get() is the Provider method a graph uses for instances.
 */
package com.ixrerex.android.etihad.data.repository_impl.trips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripRepositoryImpl_Factory implements Factory<TripRepositoryImpl> {
  @Override
  public TripRepositoryImpl get() {
    throw null;
  }
}
