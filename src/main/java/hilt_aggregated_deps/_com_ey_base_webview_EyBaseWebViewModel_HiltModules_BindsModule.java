/*
 * Tells Hilt's aggregation to install the EyBaseWebViewModel BindsModule into ViewModelComponent;
 * the empty class only carries this annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ey.base.webview.EyBaseWebViewModel_HiltModules.BindsModule"
)
public class _com_ey_base_webview_EyBaseWebViewModel_HiltModules_BindsModule {
}
