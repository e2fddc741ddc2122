package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds EYBookingActivity's injector entry point to ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.search.web.EYBookingActivity_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_search_web_EYBookingActivity_GeneratedInjector {
}
