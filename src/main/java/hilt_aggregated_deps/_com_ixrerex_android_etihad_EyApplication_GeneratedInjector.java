package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds EyApplication's injector entry point to SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.ixrerex.android.etihad.EyApplication_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_EyApplication_GeneratedInjector {
}
