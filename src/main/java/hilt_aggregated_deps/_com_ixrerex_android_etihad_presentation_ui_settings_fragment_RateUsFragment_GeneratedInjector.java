package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds RateUsFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.settings.fragment.RateUsFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_settings_fragment_RateUsFragment_GeneratedInjector {
}
