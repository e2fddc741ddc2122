package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds LoginRegistrationLandingFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.onboarding.LoginRegistrationLandingFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_onboarding_LoginRegistrationLandingFragment_GeneratedInjector {
}
