/*
 * Acts as the Dagger Factory binding for BannerDynamicPricingCacheRepositoryImpl, the object a
 * component requests through get() whenever that concrete type is injected somewhere.
 */
package com.ey.di.storage.db.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With empty scope and qualifier metadata, the binding is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BannerDynamicPricingCacheRepositoryImpl_Factory implements Factory<BannerDynamicPricingCacheRepositoryImpl> {
    @Override
    public BannerDynamicPricingCacheRepositoryImpl get() {
        throw null;
    }
}
