package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds EyFirebaseMessagingService's injector entry point to ServiceComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.ixrerex.android.etihad.EyFirebaseMessagingService_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_EyFirebaseMessagingService_GeneratedInjector {
}
