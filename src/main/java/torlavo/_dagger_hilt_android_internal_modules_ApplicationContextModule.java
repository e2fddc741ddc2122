package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Mirrors Hilt's own aggregated-deps marker for ApplicationContextModule, here in this package.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "dagger.hilt.android.internal.modules.ApplicationContextModule"
)
public class _dagger_hilt_android_internal_modules_ApplicationContextModule {
}
