package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds EnterMobileFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.settings.fragment.EnterMobileFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_settings_fragment_EnterMobileFragment_GeneratedInjector {
}
