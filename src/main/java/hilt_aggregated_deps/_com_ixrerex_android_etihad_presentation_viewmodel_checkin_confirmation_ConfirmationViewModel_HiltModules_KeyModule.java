package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install ConfirmationViewModel's KeyModule into ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation.ConfirmationViewModel_HiltModules.KeyModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_checkin_confirmation_ConfirmationViewModel_HiltModules_KeyModule {
}
