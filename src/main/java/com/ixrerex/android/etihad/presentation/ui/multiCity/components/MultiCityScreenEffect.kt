/*
 * Runs as a coroutine effect body. It mirrors the reset state into the view model's analytics flag
 * and loads the airport data for requestKey into the shared result ref. It then reacts to a
 * confirmed reset by logging it, setting title and hiding the calendar. When the delete dialog is
 * open, it removes the selected positions through removeSelectedItems with a
 * DeleteConfirmCallback, which records the removed trips and positions for undo. The States are
 * read each time invoke runs, so every run sees their latest values.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import kotlin.jvm.internal.Ref

/**
 * LaunchedEffect body that resolves the airport for the request key and handles
 * reset and delete requests.
 */
internal class MultiCityScreenEffect(
    private val viewModel: OnDSearchViewModel,
    private val result: Ref.ObjectRef<Any?>,
    private val resourceKit: ResourceKit,
    private val requestKey: String,
    private val title: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isVisible: MutableState<Boolean>,
    private val reset: State<Boolean>,
    private val resetConfirmed: State<Boolean>,
    private val showDialog: State<Boolean>,
    private val deleteSelection: State<List<Int>>,
    private val deletedTrips: SnapshotStateList<MultiCityTripData>,
    private val showError: MutableState<Boolean>,
    private val positiveButtonLabel: SnapshotStateList<Int>,
) {

    suspend fun invoke() {
        val searchCtaEnabled = reset.value
        viewModel.analyticsLiveData.value = searchCtaEnabled
        // The ref is written before either branch runs, so it holds the airport data even when no
        // reset or delete applies.
        result.element = resourceKit.airportRouteMapProvider.getAirportData(requestKey)
        if (resetConfirmed.value) {
            val linkName = AdobeLinkName.RESET.`value`
            val linkLocation = AdobeLinkLocation.NAVIGATION.`value`
            viewModel.trackAdobeAction(linkName, linkLocation = linkLocation)
            title.value = true
            viewModel.isCalendarVisible.value = false
        }
        if (showDialog.value) {
            viewModel.trackAdobeAction(AdobeLinkName.DELETE.`value`, linkLocation = AdobeLinkLocation.NAVIGATION.`value`)
            viewModel.isCalendarLoading.value = false
            if (!deleteSelection.value.isEmpty()) {
                val maxTrip = viewModel.multiCityTrips.size
                // For example, with four trips and two selected, two remain and the deletion
                // proceeds; with three selected, one would remain and isVisible is set instead.
                val tripCountAfterDeletion = maxTrip - deleteSelection.value.size
                // At least two trips must remain after the deletion
                if (tripCountAfterDeletion >= 2) {
                    removeSelectedItems(
                        deleteSelection.value,
                        viewModel,
                        DeleteConfirmCallback(
                            deletedTrips,
                            showError,
                            positiveButtonLabel,
                        ),
                    )
                    // isLoading becomes true when validateUniqueOrigins returns false for the
                    // remaining trips.
                    val hasOriginDestinationPair = validateUniqueOrigins(viewModel, -1)
                    isLoading.value = !hasOriginDestinationPair
                } else {
                    isVisible.value = true
                }
            }
        }
    }
}
