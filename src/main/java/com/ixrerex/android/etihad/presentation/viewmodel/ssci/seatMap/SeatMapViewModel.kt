/*
 * Keeps the seat map screen's state in one StateFlow and changes it only by publishing copies of
 * SeatMapViewState. When the view model is created, it loads the screen's labels from ResourceKit
 * into the texts map. updateSeatMap later takes a snapshot of that map and passes it, along with
 * the passengers whose seat changed, to updateSeatMapJobs, keeping isLoading raised for the whole
 * run. Screens read stateFlow, while writes go through mutableStateFlow. Because mutableStateFlow
 * is internal, other code in the same module can update it too.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap

import com.ey.base.EyBaseViewModel
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.checkIn.seatMap.SeatMapRepository
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.SeatMapViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SeatMapViewModel @Inject constructor(
    val resourceKit: ResourceKit,
    val seatMapRepository: SeatMapRepository

) : EyBaseViewModel() {

    internal val mutableStateFlow = MutableStateFlow(
        SeatMapViewState(null, false, false, null, "0", 0, "", 0, emptyList(), false)
    )
    /**
     * Read-only view of mutableStateFlow, so collectors receive every copy that update or a value
     * assignment publishes.
     */
    val stateFlow: StateFlow<SeatMapViewState> = mutableStateFlow.asStateFlow()

    /**
     * Each call to updateSeatMap resets this to "" before anything else happens.
     */
    var lastJourneyId: String = ""
    var lastFlightId: String = ""
    var lastSeatMapKey: String = ""
    var lastAmount: String = ""
    var lastFlightNumber: String = ""
    /**
     * Each call to updateSeatMap sets this back to false.
     */
    var updateInProgress: Boolean = false
    private var seatCount: Int = 0
    /** Read by a failed seat map load: below 3 the loading state is cleared. */
    var retryCount: Int = 0

    init {
        // loadTexts runs in a coroutine, so the first state a screen collects may not have its
        // labels yet. They arrive later in a single update.
        launchSafely {
            loadTexts()
        }
    }

    /**
     * The load itself (and the loading flag it sets and clears) is in SeatMapViewModelFetchSeatMap.
     */
    fun fetchSeatMap(journeyId: String, flightId: String) {
        // Changes no state here. The whole load happens in fetchSeatMapOfFlight.
        fetchSeatMapOfFlight(journeyId, flightId)
    }

    fun setLoading(loading: Boolean) {
        // update swaps the state atomically with respect to other update calls. Only
        // updateSeatResponse changes, and isLoading is a separate flag that this call leaves
        // alone.
        mutableStateFlow.update { it.copy(updateSeatResponse = loading) }
    }

    /**
     * Reads every label first and publishes the finished map in one update, so collectors never
     * see a partly filled texts map.
     */
    suspend fun loadTexts() {
        // Each entry maps the text key to the label key it is loaded from
        val keys = listOf(
            "and" to "and",
            "seat" to "seat_map_seat",
            "seats" to "seat_map_seats",
            "seat_no_longer_available_are" to "seat_map_seat_no_longer_available_are",
            "seat_no_longer_available_is" to "seat_map_seat_no_longer_available_is",
            "seat_map_number_of_seats_not_available" to "seat_map_number_of_seats_not_available",
            "seat_unavailable" to "seat_map_unavailable_alert",
            "seats_unavailable" to "seats_map_unavailable_alert",
            "change_seat" to "seat_map_change_seat",
            "change_seats" to "seat_map_change_seats",
            "flight" to "flight",
            "Step2/3" to "Step2/3",
            "with_infant" to "with_infant",
            "free" to "seat_map_free",
            "seat_no_paid" to "seat_map_no_paid",
            "seat_paid" to "seat_map_paid",
            "exit_warning_header" to "seat_map_exit_warning_header",
            "exit_warning_seat_description" to "seat_map_exit_warning_seat_description",
            "exit_warning_seat_description_aisle_seat" to "seat_map_exit_warning_seat_description_aisle_seat",
            "exit_warning_seat_description_window_seat" to "seat_map_exit_warning_seat_description_window_seat",
            "exit_warning_seat_description_centre_seat" to "seat_map_exit_warning_seat_description_centre_seat",
            "exit_warning_body_header" to "seat_map_exit_warning_body_header",
            "exit_warning_body_bullet1" to "seat_map_exit_warning_body_bullet1",
            "exit_warning_body_bullet2" to "seat_map_exit_warning_body_bullet2",
            "exit_warning_body_bullet3" to "seat_map_exit_warning_body_bullet3",
            "exit_warning_body_bullet4" to "seat_map_exit_warning_body_bullet4",
            "exit_warning_body_bullet5" to "seat_map_exit_warning_body_bullet5",
            "exit_warning_body_bullet6" to "seat_map_exit_warning_body_bullet6",
            "exit_warning_body_bullet7" to "seat_map_exit_warning_body_bullet7",
            "exit_warning_body_bullet8" to "seat_map_exit_warning_body_bullet8",
            "exit_warning_body_footer" to "seat_map_exit_warning_body_footer",
            "exit_warning_terms_privacy_consent" to "seat_map_exit_warning_terms_privacy_consent",
            "exit_warning_confirm_seat" to "seat_map_exit_warning_confirm_seat",
            "seat_selection_failed" to "seat_map_selection_failed",
            "seats_api_failure_desc_unable_to_confirm_seat" to "seat_map_api_failure_desc_unable_to_confirm_seat",
            "seat_map_api_failure_title" to "seat_map_api_failure_title",
            "seat_map_api_failure_desc" to "seat_map_api_failure_desc",
            "continue" to "continue",
            "try_again" to "try_again",
            "seat_exit_title" to "seat_map_exit_title",
            "seat_exit_desc" to "seat_map_exit_desc",
            "tx_ok" to "tx_ok",
            "cancel" to "cancel",
            "seat_map_exit" to "seat_map_exit",
            "seat_map_residence" to "seat_map_residence",
            "available" to "seat_map_available",
            "unavailable" to "seat_map_unavailable",
            "selected" to "seat_map_selected",
            "rear_facing" to "seat_map_rear_facing",
            "extra_legroom" to "seat_map_extra_legroom",
            "bulkhead" to "seat_map_bulkhead",
            "exit_row" to "seat_map_exit_row",
            "bassinet" to "seat_map_bassinet",
            "galley" to "seat_map_galley",
            "toilets" to "seat_map_toilets",
            "seat_map_legend" to "seat_map_legend",
            "seat_map_show_legend" to "seat_map_show_legend",
            "seat_map_front_of_aircraft" to "seat_map_front_of_aircraft",
            "seat_map_back_of_aircraft" to "seat_map_back_of_aircraft",
            "seat_map_adult" to "seat_map_adult",
            "seat_map_infant" to "seat_map_infant",
            "seat_map_child" to "seat_map_child",
            "from" to "from",
            "included" to "included",
            "seat_map_youth" to "seat_map_youth",
            "seat_map_zone_front" to "seat_map_zone_front",
            "seat_map_zone_middle" to "seat_map_zone_middle",
            "seat_map_zone_rear" to "seat_map_zone_rear",
            "profile_tier_silver" to "profile_tier_silver",
            "profile_tier_emerald" to "profile_tier_emerald",
            "profile_tier_gold" to "profile_tier_gold",
            "profile_tier_platinum" to "profile_tier_platinum",
            "profile_tier_bronze" to "profile_tier_bronze",
            "profile_tier_exclusive" to "profile_tier_exclusive",
            "789" to "789",
            "77W" to "77W",
            "320" to "320",
            "321" to "321",
            "332" to "332",
            "388" to "388",
            "32A" to "32A",
            "32Q" to "32Q"
        )

        // A missing label becomes "", so no value in the map is null.
        mutableStateFlow.update { state ->
            state.copy(
                texts = keys.associate { (key, labelKey) ->
                    key to (resourceKit.getLabel(labelKey) ?: "")
                }
            )
        }
    }

    /**
     * Sends one seat update per passenger whose seat differs from the one held before this visit
     * (UpdateSeatMap); submitSeatMapRequest is not read.
     */
    fun updateSeatMap(
        seatMapPassengerList: List<*>,
        submitSeatMapRequest: ArrayList<*>?,
    ) {
        lastJourneyId = ""

        updateInProgress = false

        // Takes a snapshot at call time. If loadTexts has not yet published its labels, this run
        // of updates works with whatever texts the state held then.
        val textMap = stateFlow.value.texts

        // isLoading is set on the calling thread, before the coroutine starts, so the UI shows
        // loading at once. It is cleared only after the updates return.
        mutableStateFlow.update {
            // The UI sees isLoading as true as soon as this returns, before the coroutine starts.
            it.copy(
                isLoading = true,
            )
        }
        launchSafely {
            // Drops any element that is not a SeatMapPassenger. For example, a list of two
            // passengers and one String gives two passengers.
            val passengers = seatMapPassengerList.filterIsInstance<SeatMapPassenger>()
            // Only passengers with a seat whose seatNumber differs from preAllocatedSeatNumber are
            // sent for update, while the full passenger list goes along as well. For example, with
            // seats 14C vs 12A, 12A vs 12A and a null seat, only the 14C passenger is sent.
            updateSeatMapJobs(
                passengers.filter { it.seat != null && it.seat?.seatNumber != it.seat?.preAllocatedSeatNumber },
                textMap,
                passengers
            )
            // The steps in the coroutine run in order, so isLoading is cleared only after
            // updateSeatMapJobs has returned.
            mutableStateFlow.update {
                it.copy(
                    isLoading = false,
                )
            }
        }

    }

    fun setAmount(amount: String) {
        // Replaces only totalAmountCart and keeps every other field of the current state. Unlike
        // the other writers, this assigns value directly instead of using update.
        mutableStateFlow.value = mutableStateFlow.value.copy(totalAmountCart = amount)
    }
}
