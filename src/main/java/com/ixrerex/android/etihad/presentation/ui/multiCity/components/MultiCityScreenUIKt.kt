package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Restores trips, sets the editing flag, publishes labels, then seeds the first trip's origin,
 * date and return date from the arguments.
 */
private suspend fun loadMultiCityScreenState(
    multiCityTripData: MutableList<MultiCityTripData>,
    searchViewModel: OnDSearchViewModel,
    resourceKit: ResourceKit,
    originAirportCode: String?,
    departureLocalDate: LocalDate?,
    returnLocalDate: LocalDate?,
    labels: MutableState<Map<String, String?>>
) {
    // Restore trips from the backup when the list is empty
    if (multiCityTripData.isEmpty()) {

        // Only fills an empty list, so existing entries are never duplicated by the backup.
        multiCityTripData.addAll(searchViewModel.multiCityTripsBackup)

    }

    // Use segment count to determine editing state
    val hasEditedTrips = searchViewModel.multiCityTripList.size > 2

    // True only when multiCityTripList has more than two entries.
    searchViewModel.isEditingLiveData.value = hasEditedTrips

    // Load labels
    val labelData = mapOf(
        "add_another_flight" to (resourceKit.getLabel("add_another_flight") ?: ""),
        "search_flights" to (resourceKit.getLabel("search_flights") ?: ""),
        "text_from" to (resourceKit.getLabel("text_from") ?: ""),
        "text_to" to (resourceKit.getLabel("text_to") ?: ""),
        "date" to (resourceKit.getLabel("date") ?: ""),
        "text_reset" to (resourceKit.getLabel("text_reset") ?: ""),
        "delete" to (resourceKit.getLabel("delete") ?: ""),
        "reset_alert_title" to (resourceKit.getLabel("reset_alert_title") ?: ""),
        "clear_search_data_confirmation" to (resourceKit.getLabel("clear_search_data_confirmation") ?: ""),
        "minimum_segments_required" to (resourceKit.getLabel("minimum_segments_required") ?: ""),
        "flight_deleted_message" to (resourceKit.getLabel("flight_deleted_message") ?: ""),
        "undo" to (resourceKit.getLabel("undo") ?: ""),
        "tx_ok" to (resourceKit.getLabel("tx_ok") ?: ""),
        "origin_destination_same_error" to (resourceKit.getLabel("origin_destination_same_error") ?: ""),
        "continue" to (resourceKit.getLabel("continue") ?: "")
    )
    // Missing labels become empty strings, so map values are never null.
    labels.value = labelData

    // Skipped while a search is running so the origin isn't changed mid-search.
    if (!searchViewModel.isSearchInProgress.value && originAirportCode != null) {
        val origin = resourceKit.airportRouteMapProvider.getAirport(originAirportCode)
        if (multiCityTripData.isNotEmpty()) {
            val firstTrip = searchViewModel.multiCityTrips.getOrNull(0)
            // Seeds only a first trip with no origin, keeping one the user already chose.
            if(firstTrip?.origin ==null) {

                searchViewModel.setMultiCityOrigin(0, origin)
                searchViewModel.multiCityTrips.getOrNull(0)?.selectedDate = departureLocalDate
            }
        }
    }
    if (returnLocalDate != null && multiCityTripData.isNotEmpty()) {

        val calendarType = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK
        val dayOfWeek: DayOfWeek = returnLocalDate.dayOfWeek
        val dayName = CalendarPickerUtils.getDayDisplayName(dayOfWeek)


        searchViewModel.updateMultiCityDate(
            0,
            returnLocalDate,
            dayName
        )

        // Runs after the update so the new date in slot 0 is part of the check.
        searchViewModel.clearDuplicateMultiCityDates()
    }
}

private suspend fun PointerInputScope.detectTapToClearSelection(
    selectedCardIndex: MutableIntState,
    searchViewModel: OnDSearchViewModel
) {
    // -1 marks no card selected.
    detectTapGestures(
        onTap = {
            // Clear card selection
            selectedCardIndex.intValue = -1
            // Clear any active editing cards
            searchViewModel.setEditing(false)
            // Clear destination suggestions
            searchViewModel.clearDestinationSuggestions()
        }
    )
}
