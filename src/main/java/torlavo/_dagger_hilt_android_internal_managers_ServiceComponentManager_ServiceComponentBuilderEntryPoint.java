package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Mirrors Hilt's own aggregated-deps marker for ServiceComponentBuilderEntryPoint, here in this package.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint"
)
public class _dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint {
}
