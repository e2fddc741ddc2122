package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Mirrors Hilt's own aggregated-deps marker for HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, here in this package.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    entryPoints = "dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint"
)
public class _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
