/*
 * Builds TripStoreManager instances for the Dagger graph from three stored providers. Each get()
 * pulls a value from every provider and passes them, in resource-kit, flight-status,
 * baggage-status order, to the TripStoreManager constructor through newInstance. create() is the
 * static entry point the generated component uses. newInstance() lets callers that already hold
 * the three dependencies build a manager directly. Nothing is cached here, so any sharing of the
 * manager depends on how the component wraps this factory.
 */
package com.ixrerex.android.etihad.domain.repository.trips;

import com.ey.cache.roomdb.repository.BaggageStatusCacheRepository;
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository;
import com.ey.resources.ResourceKit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripStoreManager_Factory implements Factory<TripStoreManager> {
  private final Provider<ResourceKit> resourceKitProvider;

  private final Provider<FlightStatusCacheRepository> flightStatusCacheRepositoryProvider;

  private final Provider<BaggageStatusCacheRepository> baggageStatusCacheRepositoryProvider;

  public TripStoreManager_Factory(Provider<ResourceKit> resourceKitProvider,
      Provider<FlightStatusCacheRepository> flightStatusCacheRepositoryProvider,
      Provider<BaggageStatusCacheRepository> baggageStatusCacheRepositoryProvider) {
    this.resourceKitProvider = resourceKitProvider;
    this.flightStatusCacheRepositoryProvider = flightStatusCacheRepositoryProvider;
    this.baggageStatusCacheRepositoryProvider = baggageStatusCacheRepositoryProvider;
  }

  @Override
  public TripStoreManager get() {
    // All three providers are resolved again on every call, so whether the same cache repositories
    // are reused depends on each provider's own scoping.
    return newInstance(resourceKitProvider.get(), flightStatusCacheRepositoryProvider.get(), baggageStatusCacheRepositoryProvider.get());
  }

  public static TripStoreManager_Factory create(Provider<ResourceKit> resourceKitProvider,
      Provider<FlightStatusCacheRepository> flightStatusCacheRepositoryProvider,
      Provider<BaggageStatusCacheRepository> baggageStatusCacheRepositoryProvider) {
    return new TripStoreManager_Factory(resourceKitProvider, flightStatusCacheRepositoryProvider, baggageStatusCacheRepositoryProvider);
  }

  public static TripStoreManager newInstance(ResourceKit resourceKit,
      FlightStatusCacheRepository flightStatusCacheRepository,
      BaggageStatusCacheRepository baggageStatusCacheRepository) {
    return new TripStoreManager(resourceKit, flightStatusCacheRepository, baggageStatusCacheRepository);
  }
}
