package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install ProfileViewModel's BindsModule into ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel_HiltModules.BindsModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_profile_ProfileViewModel_HiltModules_BindsModule {
}
