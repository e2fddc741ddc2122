/*
 * Acts as the Dagger Factory binding for the FlightStatusCacheRepository interface from the cache
 * package, unlike the neighbouring Impl factory, which binds the concrete class type.
 */
package com.ey.di.storage.db.repository;

import com.ey.cache.roomdb.repository.FlightStatusCacheRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata annotations carry no values, so the interface binding is unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FlightStatusCacheRepositoryModule_ProvidesFlightStatusCacheRepositoryImplFactory implements Factory<FlightStatusCacheRepository> {
    @Override
    public FlightStatusCacheRepository get() {
        throw null;
    }
}
