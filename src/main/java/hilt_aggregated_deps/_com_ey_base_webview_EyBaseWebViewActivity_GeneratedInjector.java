/*
 * Tells Hilt's aggregation that the EyBaseWebViewActivity injector entry point joins
 * ActivityComponent; the empty class only carries this annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ey.base.webview.EyBaseWebViewActivity_GeneratedInjector"
)
public class _com_ey_base_webview_EyBaseWebViewActivity_GeneratedInjector {
}
