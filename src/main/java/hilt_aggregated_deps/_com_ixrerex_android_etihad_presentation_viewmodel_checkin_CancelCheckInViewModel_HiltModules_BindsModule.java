package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install CancelCheckInViewModel's BindsModule into ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.checkin.CancelCheckInViewModel_HiltModules.BindsModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_checkin_CancelCheckInViewModel_HiltModules_BindsModule {
}
