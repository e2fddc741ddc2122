/*
 * Dagger Factory class for TripStoreManager in the trips module, with no dependencies passed in
 * and with Dagger's scope and qualifier metadata annotations.
 */
package com.ixrerex.android.etihad.di.trips;

import com.ixrerex.android.etihad.domain.repository.trips.TripStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripStoreManagerModule_ProvideTripStoreManagerFactory implements Factory<TripStoreManager> {
  @Override
  public final TripStoreManager get() {
    throw null;
  }
}
