package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install MainViewModel's KeyModule into ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixrerex.android.etihad.MainViewModel_HiltModules.KeyModule"
)
public class _com_ixrerex_android_etihad_MainViewModel_HiltModules_KeyModule {
}
