/*
 * Supplies a string-keyed Android LruCache of arbitrary objects as a Dagger Factory binding, and
 * builds the cache directly in get() with a fixed maximum size.
 */
package com.ey.di.storage.files;

import android.util.LruCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, so this cache binding is matched by its generic type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FileOperationsModule_ProvideLruCacheFactory implements Factory<LruCache<String, Object>> {
    // Each call returns a newly built cache, so objects obtained from separate get() calls do not
    // share entries.
    @Override
    public LruCache<String, Object> get() {
        // LruCache measures size through sizeOf, which counts 1 per entry unless overridden, so
        // 10000 caps the cache at 10000 entries, and adding the 10001st evicts the least recently
        // used one.
        return new LruCache<>(10000);
    }

    public static final class InstanceHolder {
    }
}
