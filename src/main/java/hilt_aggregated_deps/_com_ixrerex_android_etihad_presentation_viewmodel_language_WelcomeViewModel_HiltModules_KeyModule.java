package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install WelcomeViewModel's KeyModule into ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.language.WelcomeViewModel_HiltModules.KeyModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_language_WelcomeViewModel_HiltModules_KeyModule {
}
