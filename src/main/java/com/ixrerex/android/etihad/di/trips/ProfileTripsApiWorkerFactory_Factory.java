/*
 * Dagger Factory class for ProfileTripsApiWorkerFactory, a type from this same package, holding no
 * injected providers and carrying Dagger's metadata annotations.
 */
package com.ixrerex.android.etihad.di.trips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileTripsApiWorkerFactory_Factory implements Factory<ProfileTripsApiWorkerFactory> {
  @Override
  public final ProfileTripsApiWorkerFactory get() {
    throw null;
  }
}
