package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install MainViewModel's BindsModule into ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixrerex.android.etihad.MainViewModel_HiltModules.BindsModule"
)
public class _com_ixrerex_android_etihad_MainViewModel_HiltModules_BindsModule {
}
