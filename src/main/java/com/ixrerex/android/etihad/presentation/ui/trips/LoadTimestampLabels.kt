/*
 * Fetches three timestamp labels and publishes them together as one map, storing a missing label
 * as an empty string.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

import com.ey.resources.ResourceKit

private suspend fun loadTimestampLabels(
    resourceKit: ResourceKit,
    timestampState: MutableState<Map<String, String>>
) {
    val lastUpdated = resourceKit.getLabel("lastUpdated").orEmpty()
    val justNow = resourceKit.getLabel("just_now").orEmpty()
    val minAgo = resourceKit.getLabel("min_ago").orEmpty()
    // The stored keys are camel case, so just_now is stored under justNow.
    timestampState.value = mapOf(
        "lastUpdated" to lastUpdated,
        "justNow" to justNow,
        "minAgo" to minAgo
    )
}
