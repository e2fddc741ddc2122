/*
 * Fetches three trip-list timing labels and delivers them together through one callback.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.resources.ResourceKit

internal suspend fun loadPastTripLabels(
    resourceKit: ResourceKit,
    setLabels: (Map<String, String>) -> Unit
) {
    // A missing label maps to an empty string, so all three keys are always present in the map.
    setLabels(
        mapOf(
            "lastUpdated" to (resourceKit.getLabel("lastUpdated") ?: ""),
            "justNow" to (resourceKit.getLabel("just_now") ?: ""),
            "minAgo" to (resourceKit.getLabel("min_ago") ?: "")
        )
    )
}
