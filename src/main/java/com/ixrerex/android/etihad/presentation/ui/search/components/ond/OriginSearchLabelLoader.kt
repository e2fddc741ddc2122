/*
 * Fetches three origin-search labels from the resource kit and writes them as a single map into
 * the given Compose state.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit

class OriginSearchLabelLoader(
    private val kit: ResourceKit,
    private val resultState: MutableState<Map<String, String>>
) {
    suspend operator fun invoke() {
        // Absent labels map to empty strings, so a lookup by any of these keys never returns null.
        val general = mapOf(
            "no_results_found" to kit.getLabel("no_results_found").orEmpty(),
            "all_airports" to kit.getLabel("all_airports").orEmpty(),
            "nearby_airports" to kit.getLabel("nearby_airports").orEmpty()
        )
        resultState.value = general
    }
}
