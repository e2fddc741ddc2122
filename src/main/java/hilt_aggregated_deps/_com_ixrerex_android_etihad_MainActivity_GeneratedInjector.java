package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds MainActivity's injector entry point to ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ixrerex.android.etihad.MainActivity_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_MainActivity_GeneratedInjector {
}
