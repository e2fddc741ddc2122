package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds BoardingPassFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.boardingPass.BoardingPassFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_boardingPass_BoardingPassFragment_GeneratedInjector {
}
