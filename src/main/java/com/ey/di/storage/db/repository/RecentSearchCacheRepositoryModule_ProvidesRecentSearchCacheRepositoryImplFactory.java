/*
 * Acts as the Dagger Factory binding for the RecentSearchCacheRepository interface from the cache
 * package, unlike the neighbouring Impl factory, which binds the concrete class type.
 */
package com.ey.di.storage.db.repository;

import com.ey.cache.roomdb.repository.RecentSearchCacheRepository;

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
public final class RecentSearchCacheRepositoryModule_ProvidesRecentSearchCacheRepositoryImplFactory implements Factory<RecentSearchCacheRepository> {
    @Override
    public RecentSearchCacheRepository get() {
        throw null;
    }
}
