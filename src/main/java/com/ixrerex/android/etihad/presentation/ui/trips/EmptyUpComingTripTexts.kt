/*
 * Fetches the labels the empty upcoming-trips screen needs from ResourceKit and publishes them to
 * the page state as one map.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit

internal suspend fun loadEmptyUpComingTripTexts(
    resourceKit: ResourceKit,
    pageState: MutableState<Map<String, String>>
) {
    // A missing label becomes an empty string, so readers always get a String back. The map keys
    // justNow and minAgo differ from their resource keys just_now and min_ago.
    pageState.value = mapOf(
        "lastUpdated" to (resourceKit.getLabel("lastUpdated") ?: ""),
        "no_upcoming_trips" to (resourceKit.getLabel("no_upcoming_trips") ?: ""),
        "add_new_trip_description" to (resourceKit.getLabel("add_new_trip_description") ?: ""),
        "make_new_booking_or_add_existing" to (resourceKit.getLabel("make_new_booking_or_add_existing") ?: ""),
        "add_trip" to (resourceKit.getLabel("add_trip") ?: ""),
        "login" to (resourceKit.getLabel("login") ?: ""),
        "justNow" to (resourceKit.getLabel("just_now") ?: ""),
        "minAgo" to (resourceKit.getLabel("min_ago") ?: "")
    )
}
