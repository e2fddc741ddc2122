/*
 * Handles the continue tap. It logs the action, hides the calendar and error, and trims the live
 * trip list and its backup down to index 0. The first live trip gets the search origin, and the
 * first trip in both lists has its destination cleared. It then resets passengers to adult,
 * appends a fresh empty trip to each list, turns editing off and clears every error flag. When no
 * search is running, it seeds the first trip's origin and date from the captured values. Finally,
 * it clears suggestions and marks the view model as multi-city.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableState

import com.ey.adobe.model.AdobeLinkName
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.model.routemap.Airport
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import kotlin.jvm.internal.Ref

import org.threeten.bp.LocalDate

/**
 * Callback lambda that handles the continue action in the multi-city trip list.
 */
internal class ContinueAction(
    private val viewModel: OnDSearchViewModel,
    private val showError: MutableState<Boolean>,
    private val originName: String?,
    private val airports: List<*>,
    private val airportRef: Ref.ObjectRef<*>,
    private val selectedDate: LocalDate?,
) : Function0<Unit> {
    override fun invoke() {
        val linkName = AdobeLinkName.CONTINUE.`value`
        viewModel.trackAdobeAction(linkName)
        viewModel.isCalendarVisible.value = false
        viewModel.isSearchInProgress.value = false
        showError.value = false
        val mutableList = viewModel.multiCityTripsBackup
        var lastIndex = mutableList.size - 1
        // Keep only the first trip (with the search origin) and drop the others
        if (lastIndex >= 0) {
            // Walks from the last index down to 0 and removes at the same index in both lists, so
            // the live list must hold at least as many entries as the backup. For example, with
            // three entries it removes index 2, then index 1, then resets index 0 and breaks when
            // removeIndex reaches -1.
            while (true) {
                val removeIndex = lastIndex - 1
                if (lastIndex == 0) {
                    // Only the live trip receives the search origin; in the backup, only the
                    // destination is cleared.
                    viewModel.multiCityTrips[lastIndex].origin =
                        viewModel.getSearchData().originAirport
                    viewModel.multiCityTrips[lastIndex].destination = null
                    mutableList[lastIndex].destination = null
                } else {
                    viewModel.multiCityTrips.removeAt(lastIndex)
                    mutableList.removeAt(lastIndex)
                }
                if (removeIndex < 0) {
                    break
                }
                lastIndex = removeIndex
            }
        }
        viewModel.resetPaxToAdult()
        // A list trimmed to one entry ends with two: the kept first trip and an empty one.
        viewModel.multiCityTrips.add(MultiCityTripData())
        mutableList.add(MultiCityTripData())
        viewModel.setEditing(false)
        val iterator = mutableList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val data = next as MultiCityTripData
            data.isToError = false
            data.isFromError = false
            data.isDateError = false
        }
        val isSearchInProgress = viewModel.isSearchInProgress.value
        if (!isSearchInProgress) {
            if (originName != null) {
                // Holds true when the airports list has entries.
                val isEmpty = airports.isEmpty().not()
                // True only when a first trip exists and its origin is non-null, so the origin
                // below is seeded only into a first trip that has none.
                val containsOrigin =
                    viewModel.multiCityTrips.getOrNull(0)?.origin?.let { true }
                        ?: false
                val hasValidState = isEmpty && !containsOrigin
                if (hasValidState) {
                    val firstTripIndex = 0
                    // The ref's element is cast to a nullable Airport; a value of another type
                    // would throw.
                    val airport = airportRef.element as Airport?
                    viewModel.setMultiCityOrigin(firstTripIndex, airport)
                    val originTripIndex = viewModel.multiCityTrips.getOrNull(0)
                    val itemData = originTripIndex
                    itemData?.selectedDate = selectedDate
                }
            }
            val hasValidState = airports.isEmpty().not()
            // Both branches act only when airports is non-empty. With a date, index 0 gets that
            // date and its day-of-week display name; without one, it gets null and an empty label.
            if (selectedDate != null) {
                if (hasValidState) {
                    val idx = 0
                    val currentDate = selectedDate
                    val day = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK
                    val dayOfWeek = currentDate.dayOfWeek
                    val dayLabel = CalendarPickerUtils.getDayDisplayName(dayOfWeek)
                    viewModel.updateMultiCityDate(idx, currentDate, dayLabel)
                }
            } else {
                if (hasValidState) {
                    val idx = 0
                    val nullDate = null
                    val emptyLabel = ""
                    viewModel.updateMultiCityDate(idx, nullDate, emptyLabel)
                }
            }
        }
        viewModel.clearDestinationSuggestions()
        viewModel.setMultiCityFlag(true)
    }
}
