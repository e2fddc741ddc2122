package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds PassengerInformationFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInformationFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_checkin_passengerInformation_PassengerInformationFragment_GeneratedInjector {
}
