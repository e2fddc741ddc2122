/*
 * Registers the FormTextField injector entry point with ViewComponent, so views get field
 * injection; the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewComponent",
    entryPoints = "com.ey.resources.ui.FormTextField_GeneratedInjector"
)
public class _com_ey_resources_ui_FormTextField_GeneratedInjector {
}
