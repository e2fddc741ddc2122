package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Mirrors Hilt's own aggregated-deps marker for ViewComponentBuilderEntryPoint, here in this package.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
)
public class _dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint {
}
