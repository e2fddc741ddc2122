/*
 * Registers AirlineSelectionViewModel_HiltModules.BindsModule with Hilt so its bindings are
 * installed into ViewModelComponent; the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.ssci.AirlineSelectionViewModel_HiltModules.BindsModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_ssci_AirlineSelectionViewModel_HiltModules_BindsModule {
}
