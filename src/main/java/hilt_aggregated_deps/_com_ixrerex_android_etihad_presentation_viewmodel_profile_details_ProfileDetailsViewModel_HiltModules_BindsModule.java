package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install ProfileDetailsViewModel's BindsModule into ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.profile.details.ProfileDetailsViewModel_HiltModules.BindsModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_profile_details_ProfileDetailsViewModel_HiltModules_BindsModule {
}
