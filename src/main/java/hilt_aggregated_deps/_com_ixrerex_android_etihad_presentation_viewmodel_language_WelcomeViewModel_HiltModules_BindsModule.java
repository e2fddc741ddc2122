package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Asks Hilt to install WelcomeViewModel's BindsModule into ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.language.WelcomeViewModel_HiltModules.BindsModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_language_WelcomeViewModel_HiltModules_BindsModule {
}
