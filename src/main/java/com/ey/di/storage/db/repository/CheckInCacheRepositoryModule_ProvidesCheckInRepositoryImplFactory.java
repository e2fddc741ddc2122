/*
 * Acts as the Dagger Factory binding for the CheckInCacheRepository interface from the cache
 * package, while the neighbouring Impl factory binds the concrete class type.
 */
package com.ey.di.storage.db.repository;

import com.ey.cache.roomdb.repository.CheckInCacheRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata annotations carry no values, so the interface binding is unscoped and matched by
 * type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInCacheRepositoryModule_ProvidesCheckInRepositoryImplFactory implements Factory<CheckInCacheRepository> {
    @Override
    public CheckInCacheRepository get() {
        throw null;
    }
}
