package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds AllowNotificationsActivity's injector entry point to ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.onboarding.AllowNotificationsActivity_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_onboarding_AllowNotificationsActivity_GeneratedInjector {
}
