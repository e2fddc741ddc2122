package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds BenefitsTabFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.profile.benefits.BenefitsTabFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_profile_benefits_BenefitsTabFragment_GeneratedInjector {
}
