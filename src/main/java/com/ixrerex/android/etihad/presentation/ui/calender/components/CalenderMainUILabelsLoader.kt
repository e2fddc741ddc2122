/*
 * Suspending loader that fills the shared labels state with the calendar screen's texts from
 * ResourceKit, then uses TripHelper to flag whether the current search's route is non-metal.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

suspend fun loadCalenderLabels(
    resourceKit: ResourceKit,
    viewModel: OnDSearchViewModel,
    calenderUILabelsState: MutableState<Map<String, String>>,
    isNonMetalState: MutableState<Boolean?>
) {
    // Each key is looked up under its own name, except "continue", which reads the "tx_ok" label.
    // A missing label falls back to an empty string, so every key is present in the map.
    calenderUILabelsState.value = listOf(
        "per_adult_passenger" to (resourceKit.getLabel("per_adult_passenger") ?: ""),
        "prices_in_miles" to (resourceKit.getLabel("prices_in_miles") ?: ""),
        "only_direct_flights" to (resourceKit.getLabel("only_direct_flights") ?: ""),
        "departure" to (resourceKit.getLabel("departure") ?: ""),
        "return" to (resourceKit.getLabel("return") ?: ""),
        "confirm_one_way" to (resourceKit.getLabel("confirm_one_way") ?: ""),
        "confirm_round_trip" to (resourceKit.getLabel("confirm_round_trip") ?: ""),
        "confirm" to (resourceKit.getLabel("confirm") ?: ""),
        "text_from" to (resourceKit.getLabel("text_from") ?: ""),
        "calendar_guest_miles" to (resourceKit.getLabel("calendar_guest_miles") ?: ""),
        "continue" to (resourceKit.getLabel("tx_ok") ?: ""),
        "cancel" to (resourceKit.getLabel("cancel") ?: ""),
        "per_adult_passenger_incl_taxes" to (resourceKit.getLabel("per_adult_passenger_incl_taxes") ?: "")
    ).toMap()

    // Both airports are read from the search data as it stands when this line runs.
    val origin = viewModel.getSearchData().originAirport
    val destination = viewModel.getSearchData().destinationAirport
    isNonMetalState.value =
        TripHelper.isNonMetalRoutes(resourceKit, origin, destination)
}
