package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Mirrors Hilt's own aggregated-deps marker for HiltWrapper_ActivityModule, here in this package.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule"
)
public class _dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule {
}
