package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install BookingViewModel's KeyModule into ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.booking.BookingViewModel_HiltModules.KeyModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_booking_BookingViewModel_HiltModules_KeyModule {
}
