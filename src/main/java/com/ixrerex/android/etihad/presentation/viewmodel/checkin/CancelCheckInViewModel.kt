/*
 * Drives the cancel-check-in screen: it loads ten UI labels into one state flow at start-up, then
 * turns a traveller selection into one or two calls on the manage-journey repository.
 * submitCancelCheckIn compares the selection with the checked-in section of the traveller list.
 * When the counts match it calls cancelCheckInJourneyApiCall alone; otherwise it calls
 * cancelCheckInApiCall first and, on its success, cancelCheckInJourneyApiCall. Every response is
 * mirrored into cancelCheckInResponse of the same MutableStateFlow. The header helpers only write
 * fields of that state.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import androidx.lifecycle.viewModelScope
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.TravellerSection
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTCheckInPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.ManageJourneyRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import com.ixrerex.android.etihad.presentation.ui.checkin.CancelCheckInViewState
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BaseTripViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ey.material.components.presentation.TextType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CancelCheckInViewModel @Inject constructor(
    private val resourceKit: ResourceKit, tripRepository: TripRepository,
    checkinCacheRepository: CheckInCacheRepository,   private val manageJourneyRepository: ManageJourneyRepository,
    sharedPreferencesUtils: SharedPreferencesUtils,
    tripCacheRepository: TripCacheRepository,
    flightStatusCacheRepository: FlightStatusCacheRepository,
    ) : BaseTripViewModel(tripRepository, sharedPreferencesUtils,tripCacheRepository,checkinCacheRepository, flightStatusCacheRepository) {
    /**
     * Every field starts empty, false or null until fetchLabels and the screen fill them in.
     */
    private val _cancelCheckInViewState = MutableStateFlow(CancelCheckInViewState(null, emptyMap(), false, null, null, null, null, null))
    val cancelCheckInViewState: StateFlow<CancelCheckInViewState> = _cancelCheckInViewState.asStateFlow()
    /** The state the cancel screen writes (booking, cities) and clears. */
    val viewState: MutableStateFlow<CancelCheckInViewState> get() = _cancelCheckInViewState
    /**
     * Starts with one null entry, so travellerIds reads [null] until the first submitCancelCheckIn
     * clears and refills it.
     */
    private val travellersIDsForCancelCheckIn = arrayListOf<String?>(null)
    /** The travellers of the last cancel request. */
    val travellerIds: List<String?> get() = travellersIDsForCancelCheckIn
    /**
     * Holds the IDs of checked-in travellers missing from the selection; it is used only to build
     * the comma-joined ID string.
     */
    private val deselectedTravellerIDsForCancelCheckIn = arrayListOf<String?>(null)

    /**
     * Labels load asynchronously in viewModelScope, so the texts map stays empty until fetchLabels
     * finishes.
     */
    init {
        viewModelScope.launch {
            fetchLabels(resourceKit)
        }
    }

    /**
     * Each key maps to the label from resourceKit, or to an empty string when the label is
     * missing. The map is written once, through update.
     */
    private suspend fun fetchLabels(resourceKit: ResourceKit) {
        val labels = mapOf(
            "unable_to_cancel_check_in" to (resourceKit.getLabel("unable_to_cancel_check_in") ?: ""),
            "check_in_successfully_cancelled" to (resourceKit.getLabel("check_in_successfully_cancelled") ?: ""),
            "cancel_check_in_title" to (resourceKit.getLabel("cancel_check_in_title") ?: ""),
            "select_all" to (resourceKit.getLabel("select_all") ?: ""),
            "deselect_all" to (resourceKit.getLabel("deselect_all") ?: ""),
            "with_infant" to (resourceKit.getLabel("with_infant") ?: ""),
            "checked_in" to (resourceKit.getLabel("checked_in") ?: ""),
            "cancel_check_in_dialog_description" to (resourceKit.getLabel("cancel_check_in_dialog_description") ?: ""),
            "tx_cancel" to (resourceKit.getLabel("tx_cancel") ?: ""),
            "confirm" to (resourceKit.getLabel("confirm") ?: "")
        )
        // update applies copy to the current value, so fields written by the screen in the
        // meantime are kept.
        _cancelCheckInViewState.update {
            it.copy(texts = labels)
        }
    }

    /**
     * Takes the chosen travellers as travellerModelList and the full list as travellerList. It
     * fills both ID lists, picks one of the two request paths and reports progress only through
     * cancelCheckInResponse. The two airport codes are not read.
     */
    fun submitCancelCheckIn(
        latestJourneyId: String,
        travellerModelList: List<DOTCheckInPresentationModel>?,
        originAirportCode: String?,
        destinationAirportCode: String?,
        travellerList: Resource<*>,
    ) {
        // The unchecked cast takes the first section flagged isCheckedInTitle. Null data or no
        // such section leaves checkInList null.
        val checkInSection = (travellerList.data as List<TravellerSection<DOTCheckInPresentationModel>>?)?.firstOrNull { it.isCheckedInTitle }

        val checkInList = checkInSection?.items

        // Clearing on each call also drops the initial null entry, so the lists hold only this
        // request's IDs.
        travellersIDsForCancelCheckIn.clear()
        deselectedTravellerIDsForCancelCheckIn.clear()
        travellerModelList?.forEach { traveller ->
            travellersIDsForCancelCheckIn.add(traveller.traveler?.id)
        }
        // Nothing is sent when the journey ID is empty or travellerModelList is null or empty. A
        // traveller without an ID still adds a null entry, which counts as non-empty.
        if (latestJourneyId.isNotEmpty() && travellersIDsForCancelCheckIn.isNotEmpty()) {
            checkInList?.filter { item ->
                !travellersIDsForCancelCheckIn.contains((item as DOTCheckInPresentationModel).traveler?.id)
            }?.forEach { item ->
                deselectedTravellerIDsForCancelCheckIn.add((item as DOTCheckInPresentationModel).traveler?.id)
            }
            // For example, deselected IDs "B" and "C" give "B,C". A null ID is joined as the text
            // "null".
            val allTravellerIDs = deselectedTravellerIDsForCancelCheckIn.toList().joinToString(",")

            // Every checked-in traveller selected: cancel the whole journey, otherwise cancel per traveller first.
            if (checkInList != null && checkInList.size == travellersIDsForCancelCheckIn.size) {
                // If the repository returns null, nothing is collected and the state is left
                // unchanged.
                launchSafely {
                    manageJourneyRepository.cancelCheckInJourneyApiCall(latestJourneyId)
                        ?.collect { response ->
                            when (response) {
                                is Resource.Success -> {
                                    // Success is published only once the trip is reloaded
                                    // (refreshTrip), not when the cancel call itself succeeds.
                                    refreshTrip {
                                        _cancelCheckInViewState.update {
                                            it.copy(cancelCheckInResponse = Resource.Success(Unit))
                                        }
                                    }
                                }

                                is Resource.Loading -> {
                                    // Loading, Error and Reset are passed on as fresh instances,
                                    // so any payload or error detail in the response is dropped.
                                    _cancelCheckInViewState.update {
                                        it.copy(cancelCheckInResponse = Resource.Loading())
                                    }
                                }

                                is Resource.Error -> {
                                    _cancelCheckInViewState.update {
                                        it.copy(cancelCheckInResponse = Resource.Error())
                                    }
                                }

                                is Resource.Reset -> {
                                    _cancelCheckInViewState.update {
                                        it.copy(cancelCheckInResponse = Resource.Reset())
                                    }
                                }

                                else -> {}
                            }
                        }
                }
            } else {
                // The IDs sent are those of checked-in travellers outside the selection, not the
                // selected ones.
                val traversIds = allTravellerIDs
                launchSafely {
                    manageJourneyRepository.cancelCheckInApiCall(
                        latestJourneyId, traversIds
                    )?.collect { response ->
                        when (response) {
                            is Resource.Success -> {
                                // The journey call is launched from inside the first flow's
                                // collector. Its states write the same cancelCheckInResponse
                                // field, so a Loading can replace the first call's progress before
                                // the final Success.
                                launchSafely {
                                    manageJourneyRepository.cancelCheckInJourneyApiCall(latestJourneyId)
                                        ?.collect { journeyResponse ->
                                            when (journeyResponse) {
                                                is Resource.Success -> {
                                                    refreshTrip {
                                                        _cancelCheckInViewState.update {
                                                            it.copy(cancelCheckInResponse = Resource.Success(Unit))
                                                        }
                                                    }
                                                }

                                                is Resource.Loading -> {
                                                    _cancelCheckInViewState.update {
                                                        it.copy(cancelCheckInResponse = Resource.Loading())
                                                    }
                                                }

                                                is Resource.Error -> {
                                                    _cancelCheckInViewState.update {
                                                        it.copy(cancelCheckInResponse = Resource.Error())
                                                    }
                                                }

                                                is Resource.Reset -> {
                                                    _cancelCheckInViewState.update {
                                                        it.copy(cancelCheckInResponse = Resource.Reset())
                                                    }
                                                }

                                                else -> {}
                                            }
                                        }
                                }

                            }

                            is Resource.Loading -> {
                                // This is the Loading of the traveller-ID call. The journey call
                                // has not started yet.
                                _cancelCheckInViewState.update {
                                    it.copy(cancelCheckInResponse = Resource.Loading())
                                }
                            }

                            is Resource.Error -> {
                                // On this error the journey call is never made, and the screen
                                // sees only Error.
                                _cancelCheckInViewState.update {
                                    it.copy(cancelCheckInResponse = Resource.Error())
                                }
                            }

                            is Resource.Reset -> {
                                _cancelCheckInViewState.update {
                                    it.copy(cancelCheckInResponse = Resource.Reset())
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the booking the screen was opened for (record locator and last name of the state)
     * without the loading dialog; [onDone] runs once the answer is in, trip or not.
     */
    private fun refreshTrip(onDone: () -> Unit) {
        // Reads the booking keys from the current state, so the screen must have written lastName
        // and recordLocator before a cancel succeeds. Null values are passed on as empty strings.
        val state = _cancelCheckInViewState.value
        // The false argument is what leaves out the loading dialog. onDone is wrapped in a lambda
        // so that the base class's callback argument is ignored.
        dotRefreshTrip(state.lastName.orEmpty(), state.recordLocator.orEmpty(), false) { onDone() }
    }

    /** The select-all header's current text. */
    fun selectAllTextCancelCheckIn(textType: TextType) {
        // Stores the given TextType as previousTextType and changes no other field.
        _cancelCheckInViewState.update { it.copy(previousTextType = textType) }
    }

    /** Whether the header offers "select all" (true) or "deselect all". */
    fun updateSelectTextCancelCheckIn(isSelectText: Boolean) {
        // Stores the flag as given; nothing in this class reads it back.
        _cancelCheckInViewState.update { it.copy(isSelectText = isSelectText) }
    }
}
