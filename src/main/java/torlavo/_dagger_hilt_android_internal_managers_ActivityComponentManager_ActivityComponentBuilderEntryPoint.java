package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Mirrors Hilt's own aggregated-deps marker for ActivityComponentBuilderEntryPoint, here in this package.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint"
)
public class _dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint {
}
