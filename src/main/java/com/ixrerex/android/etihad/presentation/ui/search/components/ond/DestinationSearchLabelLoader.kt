/*
 * Loads four destination-search labels from the resource kit and publishes them as one map into a
 * Compose state, where readers look them up by the same keys.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit

class DestinationSearchLabelLoader(
    private val kit: ResourceKit,
    private val resultState: MutableState<Map<String, String>>
) {
    suspend operator fun invoke() {
        // A missing label becomes an empty string through orEmpty, so all four keys are always
        // present.
        val general = mapOf(
            "no_results_found" to kit.getLabel("no_results_found").orEmpty(),
            "all_airports" to kit.getLabel("all_airports").orEmpty(),
            "popular_destinations" to kit.getLabel("popular_destinations").orEmpty(),
            "new_destinations" to kit.getLabel("new_destinations").orEmpty()
        )
        // The state is assigned once, after every lookup has finished, so readers never see a
        // partly filled map.
        resultState.value = general
    }
}
