package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds ConfirmationFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.ConfirmationFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_checkin_confirmation_ConfirmationFragment_GeneratedInjector {
}
