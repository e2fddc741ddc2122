package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds MultiCityFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.multiCity.MultiCityFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_multiCity_MultiCityFragment_GeneratedInjector {
}
