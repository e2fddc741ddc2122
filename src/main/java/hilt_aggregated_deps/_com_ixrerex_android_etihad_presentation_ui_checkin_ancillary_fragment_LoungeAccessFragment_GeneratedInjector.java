package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds LoungeAccessFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment.LoungeAccessFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_checkin_ancillary_fragment_LoungeAccessFragment_GeneratedInjector {
}
