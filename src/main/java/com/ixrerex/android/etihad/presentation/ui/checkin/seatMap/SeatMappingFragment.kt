/*
 * Runs seat selection one flight at a time. initializeViews reads the arguments and the shared
 * selection map into flightPassengerMap. loadFlight then picks the flight at
 * currentFlightSequence, resets that flight's summary and asks SeatMapViewModel for its seat map.
 * The Compose content collects the view model's state flow, draws SeatMapScreen over the
 * passengers state and keeps cart totals in fragment state. performContinue first sends changed
 * seats; a later call with isUpdated true moves the index forward and calls loadFlight again, or
 * leaves after the last flight.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ey.adobe.model.AdobePageName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SeatMapViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.ui.theme.AppTheme

/**
 * Seat selection after check-in. Two ways in:
 * - from passenger information (R.id.chooseSeatMapFragment) with "journeyId": the passengers to
 *   seat are the check-in's pending selections (flight id to passengers, left in the shared view
 *   model), one flight after the other;
 * - from extras (R.id.action_seatMapFragment) with "is_edit_flow", "journeyId", "flightId",
 *   "traveler_id" and "journey_element_id": one flight, to change a seat already held.
 * Continue sends the chosen seats, then moves to the next flight, back to extras (edit flow) or on
 * to extras.
 */
@AndroidEntryPoint
class SeatMappingFragment :
    Hilt_SeatMappingFragment<FragmentCommonComposeLayoutBinding>(SeatMappingFragmentInflater.INSTANCE) {

    /**
     * seatMapViewModel belongs to this fragment, while the other two are scoped to the activity,
     * so sharedViewModel's selectionMap still holds what an earlier screen put there.
     */
    internal val seatMapViewModel: SeatMapViewModel by viewModels()
    internal val checkInViewModel: CheckInViewModel by activityViewModels()
    internal val sharedViewModel: SharedViewModel by activityViewModels()

    /** The passengers to seat on each flight, by flight id, in flight order. */
    internal var flightPassengerMap: Map<String, List<SeatMapPassenger>> = emptyMap()
    /**
     * The index is backed by Compose int state, so reading it inside setContent makes the title
     * effect re-run when the index changes; a plain Int field would not.
     */
    private val flightSequence = mutableIntStateOf(0)
    internal var currentFlightSequence: Int
        get() = flightSequence.intValue
        set(value) {
            flightSequence.intValue = value
        }
    /**
     * These are set in initializeViews before loadFlight runs, and loadFlight overwrites flightId
     * for each flight.
     */
    internal var isEditSeatMap: Boolean = false
    internal var journeyID: String = ""
    internal var flightId: String = ""

    /**
     * The same state object is handed to SeatMapScreen and read by performContinue to find the
     * seats that changed.
     */
    private val passengers = mutableStateOf<List<SeatMapPassenger>>(emptyList())
    /**
     * This stays 0 outside the edit flow.
     */
    private val preSelectedIndex = mutableIntStateOf(0)
    /**
     * These four hold the cart summary shown on the screen; loadFlight resets only the amount and
     * the paid count.
     */
    private val totalAmount = mutableStateOf("0")
    private val paidSeats = mutableIntStateOf(0)
    private val currencyName = mutableStateOf("")
    private val decimalPlaces = mutableIntStateOf(0)

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
    }

    override fun initializeViews() {
        val args = arguments
        // A missing argument bundle gives false and an empty journey id.
        isEditSeatMap = args?.getBoolean("is_edit_flow", false) ?: false
        journeyID = args?.getString("journeyId").orEmpty()
        // as? yields null for a value that is not a List, and orEmpty turns that into an empty
        // list; element types go unchecked at runtime because of erasure.
        @Suppress("UNCHECKED_CAST")
        flightPassengerMap = sharedViewModel.selectionMap
            .mapValues { (_, passengers) -> (passengers as? List<SeatMapPassenger>).orEmpty() }
        if (isEditSeatMap) {
            // Only the flight being edited, with the traveller who asked for it picked first.
            val editedFlight = args?.getString("flightId").orEmpty()
            // For example, a selection map {F1: [a], F2: [b, c]} with flightId F2 becomes {F2: [b,
            // c]}. An id missing from the map still gives a one-entry map whose list is empty.
            flightPassengerMap = mapOf(editedFlight to flightPassengerMap[editedFlight].orEmpty())
            currentFlightSequence = 0
            val travelerId = args?.getString("traveler_id")
            // indexOfFirst gives -1 when no traveller matches, and coerceAtLeast turns that into
            // 0. A match on the third passenger gives 2.
            preSelectedIndex.intValue = flightPassengerMap[editedFlight].orEmpty()
                .indexOfFirst { it.traveler?.id == travelerId }.coerceAtLeast(0)
        }
        // This fetch starts before the Compose content is set.
        loadFlight()
        checkInViewModel.trackPageName(AdobePageName.SEAT_MAP.pageName)

        binding.composeView.setContent {
            val viewState by seatMapViewModel.stateFlow.collectAsState()
            val viewStateHolder = seatMapViewModel.stateFlow.collectAsState()
            val titleState = remember { mutableStateOf("") }
            val subtitleState = remember { mutableStateOf("") }
            val exitState = remember { mutableStateOf(false) }
            val unavailableState = remember { mutableStateOf(false) }
            val texts = viewState.texts

            // With "flight" mapped to "Flight", index 1 and three flights, the title is "Flight
            // 2/3". With no texts it is "2/3", and an empty map shows "1/1".
            LaunchedEffect(texts, currentFlightSequence) {
                titleState.value = listOfNotNull(
                    texts?.get("flight"),
                    "${currentFlightSequence + 1}/${flightPassengerMap.size.coerceAtLeast(1)}"
                ).joinToString(" ")
                subtitleState.value = texts?.get("Step2/3").orEmpty()
                SeatMappingToolbarEffect(this@SeatMappingFragment, titleState, subtitleState, exitState).execute()
            }
            // This runs each time isLoading changes, and the effects get the State object itself
            // rather than the value read into viewState.
            LaunchedEffect(viewState.isLoading) {
                SeatMapLoadingEffect(this@SeatMappingFragment, viewStateHolder).execute()
                SeatMapStateEffect(this@SeatMappingFragment, unavailableState, viewStateHolder).execute()
            }

            AppTheme(false, false) {
                val response = viewState.seatMapResponse?.data
                // The seat map appears only once the response has data; until then only the
                // dialogs can show.
                if (response != null) {
                    SeatMapScreen(
                        seatMapView = response,
                        seatMapPassengerListState = passengers,
                        translations = texts,
                        onSeatAction = ContinueAction(this@SeatMappingFragment),
                        seatMapState = viewState.copy(
                            totalAmountCart = totalAmount.value,
                            paidSeatsCount = paidSeats.intValue,
                            currencyName = currencyName.value,
                            decimalPlaces = decimalPlaces.intValue
                        ),
                        onSeatSummaryUpdated = { amount, paid ->
                            totalAmount.value = amount
                            paidSeats.intValue = paid ?: 0
                            seatMapViewModel.setAmount(amount)
                        },
                        setCurrencyCode = { currency, decimals ->
                            currencyName.value = currency
                            decimalPlaces.intValue = decimals ?: 0
                        },
                        preSelectedIndex = preSelectedIndex.intValue
                    )
                }
                if (exitState.value) {
                    // Leaving the seat map of the first flight keeps the seats held so far.
                    EyAlertDialog(
                        title = texts?.get("seat_exit_title").orEmpty(),
                        message = texts?.get("seat_exit_desc").orEmpty(),
                        onConfirm = ExitAlertConfirmAction {
                            exitState.value = false
                            // The flag is cleared first, so the dialog is gone if this screen is
                            // shown again.
                            navController.navigateUp()
                        },
                        onCancel = ExitAlertDismissAction { exitState.value = false },
                        confirmText = texts?.get("tx_ok").orEmpty(),
                        cancelText = texts?.get("cancel").orEmpty(),
                        onDismissRequest = ExitAlertDismissAction { exitState.value = false }
                    )
                }
                if (unavailableState.value) {
                    // A seat refused (taken meanwhile) or not sent: the traveller stays on the seat map.
                    EyAlertDialog(
                        title = seatMapViewModel.lastFlightId,
                        message = seatMapViewModel.lastSeatMapKey,
                        onConfirm = ClearFlagAction(unavailableState),
                        confirmText = seatMapViewModel.lastAmount,
                        hasCancel = false,
                        onDismissRequest = ClearFlagAction(unavailableState)
                    )
                }
            }
        }
    }

    /**
     * With keys [F1, F2] and index 1, this picks F2. An index past the keys, as with an empty map,
     * falls back to the flightId argument or an empty string.
     */
    private fun loadFlight() {
        flightId = flightPassengerMap.keys.elementAtOrNull(currentFlightSequence)
            ?: arguments?.getString("flightId").orEmpty()
        passengers.value = flightPassengerMap[flightId].orEmpty()
        // A new flight starts from "0" and no paid seats, while the currency name and decimal
        // places are kept.
        totalAmount.value = "0"
        paidSeats.intValue = 0
        seatMapViewModel.fetchSeatMap(journeyID, flightId)
    }

    /**
     * Continue: the chosen seats are sent first (when any seat changed); once that is done
     * ([isUpdated], none refused: SeatMapStateEffect) the next flight is shown, or the seat step ends.
     */
    internal fun performContinue(isUpdated: Boolean = false) {
        // A seat counts as changed when its number differs from the pre-allocated one; a passenger
        // with no seat has null on both sides and is not counted.
        val changed = passengers.value.filter { it.seat?.seatNumber != it.seat?.preAllocatedSeatNumber }
        // With isUpdated true, the changed seats are not sent again and the flow moves on.
        if (!isUpdated && changed.isNotEmpty()) {
            seatMapViewModel.updateSeatMap(passengers.value, null)
            return
        }
        // With three flights, index 1 moves to 2; at index 2 the flow leaves. An empty map gives a
        // size minus one of -1, which goes straight to the exit branches.
        if (currentFlightSequence < flightPassengerMap.size - 1) {
            currentFlightSequence++
            loadFlight()
        } else if (isEditSeatMap) {
            // The flag goes on the previous entry's SavedStateHandle before the pop, so the screen
            // returned to can read "ancillaryRefresh".
            navController.previousBackStackEntry?.savedStateHandle?.set("ancillaryRefresh", true)
            navController.popBackStack()
        } else {
            navController.navigate(R.id.action_fragment_ancillaries)
        }
    }

    /**
     * The link name and location are wrapped in one AdobeTrackActionModel and handed to
     * checkInViewModel.
     */
    internal fun sendAdobeAnalytics(linkName: String, linkLocation: String) {
        checkInViewModel.trackRegulatoryDetails(
            AdobeTrackActionModel(linkName = linkName, linkLocation = linkLocation),
            null
        )
    }

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()
}
