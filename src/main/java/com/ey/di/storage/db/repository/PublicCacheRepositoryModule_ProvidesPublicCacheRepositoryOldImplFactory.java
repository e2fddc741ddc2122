/*
 * Acts as the Dagger Factory binding for the PublicCacheRepositoryOld interface, which is kept
 * apart from PublicCacheRepository so that each type is injected separately.
 */
package com.ey.di.storage.db.repository;

import com.ey.cache.roomdb.repository.PublicCacheRepositoryOld;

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
public final class PublicCacheRepositoryModule_ProvidesPublicCacheRepositoryOldImplFactory implements Factory<PublicCacheRepositoryOld> {
    @Override
    public PublicCacheRepositoryOld get() {
        throw null;
    }
}
