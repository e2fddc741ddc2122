/*
 * Registers BoardingPassViewModel_HiltModules.KeyModule with Hilt for installation into
 * ActivityRetainedComponent; the class body stays empty because only the annotation matters.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel_HiltModules.KeyModule"
)
public class _com_ixrerex_android_etihad_presentation_viewmodel_trips_BoardingPassViewModel_HiltModules_KeyModule {
}
