/*
 * Acts as the Dagger Factory binding for the concrete PublicCacheRepositoryImpl class, requested
 * through get() when that type is injected.
 */
package com.ey.di.storage.db.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata are empty, so this binding is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PublicCacheRepositoryImpl_Factory implements Factory<PublicCacheRepositoryImpl> {
    @Override
    public PublicCacheRepositoryImpl get() {
        throw null;
    }
}
