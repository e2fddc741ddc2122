/*
 * Acts as the Dagger Factory binding for the PublicCacheRepository interface, distinct from the
 * PublicCacheRepositoryOld binding that sits beside it in the same package.
 */
package com.ey.di.storage.db.repository;

import com.ey.cache.roomdb.repository.PublicCacheRepository;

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
public final class PublicCacheRepositoryModule_ProvidesPublicCacheRepositoryImplFactory implements Factory<PublicCacheRepository> {
    @Override
    public PublicCacheRepository get() {
        throw null;
    }
}
