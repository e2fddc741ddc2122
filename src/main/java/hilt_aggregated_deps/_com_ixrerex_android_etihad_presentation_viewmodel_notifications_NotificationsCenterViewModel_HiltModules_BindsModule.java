package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install NotificationsCenterViewModel's BindsModule into ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.notifications.NotificationsCenterViewModel_HiltModules.BindsModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_notifications_NotificationsCenterViewModel_HiltModules_BindsModule {
}
