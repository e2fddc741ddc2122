/*
 * Tells Hilt's aggregation to install the EyBaseWebViewModel KeyModule into
 * ActivityRetainedComponent; the empty class only carries this annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ey.base.webview.EyBaseWebViewModel_HiltModules.KeyModule"
)
public class _com_ey_base_webview_EyBaseWebViewModel_HiltModules_KeyModule {
}
