/*
 * Registers AirlineSelectionViewModel_HiltModules.KeyModule with Hilt for installation into
 * ActivityRetainedComponent; the class body stays empty because only the annotation matters.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.ssci.AirlineSelectionViewModel_HiltModules.KeyModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_ssci_AirlineSelectionViewModel_HiltModules_KeyModule {
}
