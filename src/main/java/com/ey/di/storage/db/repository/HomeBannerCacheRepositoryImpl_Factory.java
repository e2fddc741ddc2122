/*
 * Acts as the Dagger Factory binding for the concrete HomeBannerCacheRepositoryImpl class,
 * requested through get() when that type is injected.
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
public final class HomeBannerCacheRepositoryImpl_Factory implements Factory<HomeBannerCacheRepositoryImpl> {
    @Override
    public HomeBannerCacheRepositoryImpl get() {
        throw null;
    }
}
