package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds PrivacySecuritySettingsFragment's injector entry point to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.settings.fragment.PrivacySecuritySettingsFragment_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_settings_fragment_PrivacySecuritySettingsFragment_GeneratedInjector {
}
