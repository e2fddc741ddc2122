package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds WelcomeActivity's injector entry point to ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.language.WelcomeActivity_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_language_WelcomeActivity_GeneratedInjector {
}
