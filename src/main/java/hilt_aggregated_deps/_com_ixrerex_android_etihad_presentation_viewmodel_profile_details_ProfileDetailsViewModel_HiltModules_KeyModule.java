package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install ProfileDetailsViewModel's KeyModule into ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.profile.details.ProfileDetailsViewModel_HiltModules.KeyModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_profile_details_ProfileDetailsViewModel_HiltModules_KeyModule {
}
