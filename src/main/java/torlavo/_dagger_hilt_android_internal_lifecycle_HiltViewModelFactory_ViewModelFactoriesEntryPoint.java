package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Mirrors Hilt's own aggregated-deps marker for ViewModelFactoriesEntryPoint, here in this package.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    entryPoints = "dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint"
)
public class _dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint {
}
