package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Mirrors Hilt's own aggregated-deps marker for HiltWrapper_SavedStateHandleModule, here in this package.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule"
)
public class _dagger_hilt_android_internal_managers_HiltWrapper_SavedStateHandleModule {
}
