/*
 * Acts as the Dagger Factory binding for the concrete CheckInCacheRepositoryImpl class, requested
 * through get() when that type is injected.
 */
package com.ey.di.storage.db.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata are empty, so no scope or qualifier applies to this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInCacheRepositoryImpl_Factory implements Factory<CheckInCacheRepositoryImpl> {
    @Override
    public CheckInCacheRepositoryImpl get() {
        throw null;
    }
}
