package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds AdditionalInformationFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.registration.fragment.AdditionalInformationFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_registration_fragment_AdditionalInformationFragment_GeneratedInjector {
}
