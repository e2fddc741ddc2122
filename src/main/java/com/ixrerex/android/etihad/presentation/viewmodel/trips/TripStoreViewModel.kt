/*
 * Holds the state of a trips screen and drives it from a cached trip store and a trips API.
 * getAllTrips reads the cache and groups parsed trips through TripStoreManager into
 * tripsLoadingState. refreshTrips and syncAndRefreshAPI call the list API and pass a successful
 * result to TripStoreRefreshCollector. Deletes build on selectedTrips, cancel the interceptor's
 * active calls, then hand off to the deleteTripRemotely extension. A logout observer registered in
 * init resets the UI state and must be removed in onCleared; the analytics methods look a trip up
 * in the cache to fill an Adobe event.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ey.adobe.model.AdobeEventTrips
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.resources.utils.convertDateFormat
import com.ey.resources.utils.daysBetween
import com.ey.resources.utils.daysUntil
import com.ey.model.feature.trips.TripType
import com.ey.model.feature.search.enums.PaxType
import com.ey.adobe.model.AdobeTripType
import com.ey.cache.roomdb.entity.TripEntity
import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.RemoteConfigManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.trips.request.ListTripRequest
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.model.feature.trips.request.RemoveTripRequest
import com.ey.model.feature.trips.response.Trip
import com.ey.model.feature.trips.sync.SyncTripRequest
import com.ey.network.AppStateManager
import com.ey.network.interceptor.SessionInterceptor
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.EyCommonViewModel
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripStoreManager
import com.ixrerex.android.etihad.presentation.viewmodel.trips.deleteTripRemotely as deleteTripRemotelyAndFromCache
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Base-class helpers such as launchTask and emitState come from EyCommonViewModel;
 * sessionInterceptor may be null, and then deleteTripRemotely skips call cancellation.
 */
@HiltViewModel
class TripStoreViewModel @Inject constructor(
    val resourceKit: ResourceKit,
    val tripRepository: TripRepository,
    val sharedPreferencesUtils: SharedPreferencesUtils,
    val tripCacheRepository: TripCacheRepository,
    private val tripStoreManager: TripStoreManager,
    private val adobeEventTracker: AdobeEventTracker,
    adobePageTracker: AdobePageTracker,
    private val sessionInterceptor: SessionInterceptor?
) : EyCommonViewModel(adobeEventTracker, adobePageTracker) {
    //region ========== BEGIN STATE FLOWS & LIVE DATA ==========
    val upcomingState = MutableStateFlow<Resource<Map<String, List<TripPresentationModel>>>>(
        Resource.Reset()
    )
    /**
     * Written only by handlePastUpcomingResponse and setErrorStates, so it moves in step with
     * upcomingState: both get the same kind of Resource each time.
     */
    val pastState = MutableStateFlow<Resource<Map<String, List<TripPresentationModel>>>>(
        Resource.Reset()
    )
    /**
     * The outer map comes from tripStoreManager.getAllTrips; handlePastUpcomingResponse reads its
     * "upcoming" and "past" keys. It starts as Loading so the screen can show progress before the
     * first cache result, and resetState sets it back to Reset.
     */
    val tripsLoadingState = MutableStateFlow<Resource<Map<String, Map<String, List<TripPresentationModel>>>>>(
        Resource.Loading()
    )
    /**
     * A read-only view of the same flow, so collectors see every value emitted into
     * tripsLoadingState.
     */
    val tripsStateFlow: StateFlow<Resource<Map<String, Map<String, List<TripPresentationModel>>>>> = tripsLoadingState

    /**
     * A Compose snapshot list, so a change recomposes readers; updateTripSelection keeps at most
     * one equal RemoveTripItem in it, and selectTrip may replace its contents.
     */
    val selectedTrips = mutableStateListOf<RemoveTripItem>()
    /**
     * Only ever set back to false in this class, by resetState.
     */
    val refreshingLiveData = MutableLiveData(false)
    val refreshingLiveDataView: LiveData<Boolean> = refreshingLiveData
    // The trip list clears the selection after a delete.
    val selectionActiveLiveData = MutableLiveData(false)
    val selectionActive: LiveData<Boolean> = selectionActiveLiveData

    //region ===== TRIP DELETE MODE STATE =====
    // Edit mode state
    private val _editModeState = mutableStateOf(false)
    /**
     * Exposed as MutableState, so callers can also write edit mode directly, not only through
     * setEditMode.
     */
    val editModeStateView: MutableState<Boolean> = _editModeState

    /**
     * Posted false after each cache outcome except Loading, and after a successful list refresh.
     */
    val deleteModeLiveData = MutableLiveData(false)
    val deleteModeLiveDataView: LiveData<Boolean> = deleteModeLiveData

    val actionLiveData = MutableLiveData(false)
    //endregion

    // Delete confirmation state
    val deleteResultState = MutableStateFlow<Resource<Any>>(Resource.Reset())
    /**
     * Carries delete outcomes, and also refresh errors and save results, so a collector must not
     * assume every Error came from a delete.
     */
    val deleteResultFlow: StateFlow<Resource<Any>> = deleteResultState

    // Trip detail state: the tab the trip list shows: 0 upcoming, 1 past (a tab tap, or the tab of a trip just added).
    val tripDetailState = MutableStateFlow<Int?>(null)
    val tripDetailFlow: StateFlow<Int?> = tripDetailState

    // Tracks expanded state per trip
    val expandedStates = mutableStateMapOf<String, Boolean>()

    /**
     * Set true when refreshTrips starts and cleared by resetDeleteState.
     */
    private val completionLiveData = MutableLiveData(false)
    val completionLiveDataView: LiveData<Boolean> = completionLiveData

    //endregion

    //region ===== For Upcoming and Past =====
    private suspend fun syncTrips(lastName: String?) {
        // Only triggers the sync; the emitted results are not used here
        tripRepository.syncTrips(
            SyncTripRequest(
                lastName = lastName,
            )
        ).collect { }
    }

    /**
     * Suspends until the list flow finishes. An Error with a null message is dropped, and an error
     * goes to deleteResultState, not to upcomingState or pastState.
     */
    suspend fun callRefreshTrips(refreshType: String) {
        tripRepository.listTripApi(
            params = ListTripRequest(
                type = refreshType
            )
        ).collect { result ->
            when (result) {
                is Resource.Error -> {
                    result.message?.let { error ->
                        emitError(error)
                    }
                }

                is Resource.Loading -> {
                }

                is Resource.Reset -> {
                }

                is Resource.Success -> {
                    // posted rather than set, since this collector is not known to run on the main
                    // thread.
                    deleteModeLiveData.postValue(false)
                    // The refreshed list replaces the cached trips.
                    TripStoreRefreshCollector(this@TripStoreViewModel).emit(result)
                }
                is Resource.Complete -> {}
            }
        }
    }

    // Reset state
    fun resetState() {
        // Uses setValue on LiveData, so it must run on the main thread; the logout observer meets
        // this. It leaves upcomingState, pastState, deleteResultState and tripDetailState
        // untouched.
        expandedStates.clear()
        selectedTrips.clear()
        refreshingLiveData.value = false
        selectionActiveLiveData.value = false
        _editModeState.value = false
        tripsLoadingState.value = Resource.Reset()
        deleteModeLiveData.value = false
    }

    private var logoutObserver: Observer<Boolean>? = null

    init {
        // Loading starts as soon as the ViewModel is built, so the first collector of
        // tripsStateFlow may already see cached data.
        getAllTrips()

        val observer = Observer<Boolean> { isLoggedOut ->
            if (isLoggedOut) {
                resetState()
            }
        }
        // Observe the app-wide logout state
        AppStateManager.isLoggedOutLiveData.observeForever(observer)
        logoutObserver = observer
    }

    fun toggleExpanded(id: String) {
        // A missing id counts as collapsed: the first call stores true, the next stores false.
        expandedStates[id] = !(expandedStates[id] ?: false)
    }

    fun setEditMode(enabled: Boolean) {
        _editModeState.value = enabled
    }

    fun updateTripSelection(tripId: String?, type: String?, isSelected: Boolean) {
        // A null tripId changes nothing, not even the selection flag; a null type is stored as "".
        tripId?.let { id ->
            val removeItem = RemoveTripItem(id, type ?: "")
            if (isSelected) {
                if (!selectedTrips.contains(removeItem)) {
                    selectedTrips.add(removeItem)
                }
            } else {
                selectedTrips.remove(removeItem)
            }

            // Set selection state
            selectionActiveLiveData.value = isSelected || selectedTrips.isNotEmpty()
        }
    }

    fun selectTrip(tripId: String?, type: String?) {
        // When a selection is already active, the passed trip is ignored and the whole current
        // selection is deleted.
        val isAlreadySelected = selectionActive.value == true
        // This is the same list object as selectedTrips, so the clear and add below change the
        // shared selection.
        val trips = selectedTrips

        // With no active selection and a non-null id, the selection becomes just this trip; with a
        // null id, the existing list, possibly empty, is sent as it is.
        if (!isAlreadySelected && tripId != null) {
            trips.clear()
            trips.add(RemoveTripItem(tripId, type))
        }

        deleteTripRemotely(trips)
    }


    fun deleteTripRemotely(selectedTripData: List<RemoveTripItem>) {
        // Cancel the calls still running before the trips are removed
        sessionInterceptor?.let { interceptor ->
            val calls = interceptor.activeCalls
            // Each call is cancelled before the map is cleared; if either step throws, the error
            // is logged and the delete still goes ahead.
            try {
                calls.keys.forEach { call ->
                    call.cancel()
                }
                calls.clear()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        launchTask {
            // The extension of the same name, which this member hides: the remote delete, then the
            // cache cleared and the list reloaded.
            deleteTripRemotelyAndFromCache(selectedTripData)
        }
    }

    fun getAllTrips() {
        // Runs on the IO dispatcher, which is why the LiveData updates below use postValue while
        // the flows use emit.
        viewModelScope.launch(Dispatchers.IO) {
            tripCacheRepository.getAllTrips().collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        val msg = resource.message
                        // A null or empty error message is replaced by the generic error string,
                        // so the screen always gets some text.
                        if (msg.isNullOrEmpty()) {
                            tripsLoadingState.emit(
                                Resource.Error(
                                    resourceKit.context.getString(R.string.common_generic_error_message)
                                )
                            )
                        } else {
                            tripsLoadingState.emit(Resource.Error(msg))
                        }
                        deleteModeLiveData.postValue(false)
                    }

                    is Resource.Loading -> {
                        tripsLoadingState.emit(Resource.Loading())
                    }

                    is Resource.Reset -> {
                        tripsLoadingState.emit(Resource.Reset())
                        deleteModeLiveData.postValue(false)
                    }

                    is Resource.Success -> {
                        val entityList = resource.data
                        // An empty table still yields Success with an empty map, not an Error, so
                        // the UI can show an empty list.
                        if (entityList.isNullOrEmpty()) {
                            // Nothing returned from DB
                            tripsLoadingState.emit(Resource.Success(emptyMap()))
                            deleteModeLiveData.postValue(false)
                        } else {
                            // Entities whose value is null, or whose parse gives null, are
                            // dropped, so a table with only unreadable rows also ends as an empty
                            // success.
                            val originalTrips = entityList.mapNotNull { entity ->
                                entity.value?.let { json ->
                                    TripConverter().parseTrip(json)
                                }
                            }
                            if (originalTrips.isEmpty()) {
                                tripsLoadingState.emit(Resource.Success(emptyMap()))
                                deleteModeLiveData.postValue(false)
                            } else {
                                // The grouping is done by the manager; this method only forwards
                                // its map.
                                val allTrips = tripStoreManager.getAllTrips(originalTrips)
                                tripsLoadingState.emit(Resource.Success(allTrips))
                                deleteModeLiveData.postValue(false)
                            }
                        }
                    }
                    is Resource.Complete -> {}
                }
            }
        }
    }

    suspend fun getTrip(tripId: String): TripPresentationModel? {
        // The result is the value of the withContext block, the modified trip or null; a missing
        // row, an unparsable value or any thrown exception also gives null.
        return try {
            var trip: Trip? = null
            withContext(Dispatchers.IO) {
                trip = tripCacheRepository.getTrip(tripId).firstOrNull()?.data?.value?.let { tripJson ->
                    TripConverter().parseTrip(tripJson)
                }
                trip?.let { tripStoreManager.getModifiedTrip(it) }
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun handlePastUpcomingResponse(result: Resource<List<TripEntity>>) {
        // Loading, Reset and Complete results are ignored, and an Error with a null message is
        // ignored too.
        if (result is Resource.Success) {
            val trips = result.data
                ?.mapNotNull { it.value?.let { json -> TripConverter().parseTrip(json) } }
                ?.toMutableList()

            // No entities, or none that parse, put both tabs into an empty success.
            if (trips.isNullOrEmpty()) {
                // No trips - emit empty state
                upcomingState.emit(Resource.Success(emptyMap()))
                pastState.emit(Resource.Success(emptyMap()))
                return
            }

            val tripPastUpcoming = tripStoreManager.getAllTrips(trips = trips)
            // A missing key becomes an empty map, so each tab always gets a Success here.
            upcomingState.emit(Resource.Success(tripPastUpcoming["upcoming"] ?: emptyMap()))
            pastState.emit(Resource.Success(tripPastUpcoming["past"] ?: emptyMap()))
        } else if (result is Resource.Error) {
            result.message?.let { errorMessage ->
                setErrorStates(errorMessage)
            }
        }
    }

    suspend fun emitError(errorMessage: String) {
        // Goes to the delete channel, which callRefreshTrips also uses for refresh failures.
        deleteResultState.emit(Resource.Error(errorMessage))
    }

    suspend fun setErrorStates(errorMessage: String) {
        // Both tabs get the same error, so each shows it independently.
        upcomingState.emit(Resource.Error(errorMessage))
        pastState.emit(Resource.Error(errorMessage))
    }

    fun refreshTrips(refreshType: String) {
        // setValue, so refreshTrips must be called from the main thread.
        completionLiveData.value = true
        launchTask {
            var effectiveRefreshType = refreshType
            // Only "soft" can change: with the remote flag on it becomes "hard", otherwise it
            // stays "soft"; "hard" or any other value is passed on as given.
            if (refreshType == "soft") {
                effectiveRefreshType = if (RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.enable_force_hard_refresh)) {
                    "hard"
                } else {
                    "soft"
                }
            }
            callRefreshTrips(effectiveRefreshType)
        }
    }

    fun resetDeleteState() {
        // Puts the delete channel back to Reset so a later collector does not replay an old
        // result.
        emitState(deleteResultState, Resource.Reset())
        // Also called from the refresh's IO work, so posted.
        completionLiveData.postValue(false)
    }

    fun syncAndRefreshAPI() {
        launchTask {
            // A missing stored last name is passed to the sync as null.
            val lastName = sharedPreferencesUtils.getString("last_name", null)
            // The sync flow is collected to completion first, so the hard refresh always starts
            // after it.
            syncTrips(lastName)
            callRefreshTrips("hard")
        }
    }

    /**
     * An empty or null status leaves the event message unset. The try only covers the synchronous
     * part; the coroutine launched below runs outside it.
     */
    fun sendAdobeAnalytics(model: AdobeTrackActionModel, isStatusSuccess: Boolean, tripSubmitStatus: String?, bookingRef: String?) {
        try {
            val adobeEventTrips = AdobeEventTrips()
            tripSubmitStatus?.let {
                if (it.isNotEmpty()) {
                    adobeEventTrips.message = tripSubmitStatus
                }
            }
            // The booking reference is used as the cache trip id; if no trip is found, the async
            // overload sends no event at all.
            if (isStatusSuccess && bookingRef != null) {
                viewModelScope.launch {
                    // The trip's details are added to the event (the message set above is kept).
                    sendAdobeAnalytics(bookingRef, adobeEventTrips, model)
                }
            } else {
                adobeEventTracker.trackAction(model, adobeEventTrips.toNestedMap())
            }
        } catch (_: Exception) {

        }

    }

    /**
     * An empty list is reported as an error on both tabs and nothing is saved.
     */
    suspend fun saveTripsToDB(trips: List<Trip>) {
        try {
            withContext(Dispatchers.IO) {
                if (trips.isEmpty()) {
                    setErrorStates("No data found")
                } else {
                    tripCacheRepository.saveTrips(trips)
                        .collect { resource ->
                            when (resource) {
                                is Resource.Success -> {
                                    // A Success whose data is anything other than true is reported
                                    // as Success(false).
                                    deleteResultState.emit(Resource.Success(resource.data == true))
                                }

                                is Resource.Error -> {
                                    setErrorStates(resource.message ?: "An error occurred")
                                }


                                else -> {}
                            }
                        }
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from the save flow, ends as the same generic error on
            // both tabs.
            setErrorStates("An error occurred")
        }
    }

    /**
     * Fills eventTrips from the cached trip and sends it once; without a trip, nothing is tracked.
     */
    suspend fun sendAdobeAnalytics(
        tripId: String,
        eventTrips: AdobeEventTrips,
        trackActionModel: AdobeTrackActionModel
    ) {
        val trip = getTrip(tripId = tripId)
        trip?.let { matchedTrip ->
            val tripTypeValue = when (matchedTrip.tripType) {
                TripType.OneWay -> AdobeTripType.ONE_WAY.value
                TripType.RoundTrip -> AdobeTripType.ROUND_TRIP.value
                TripType.MultiCity -> AdobeTripType.MULTI_CITY.value
            }
            eventTrips.tripType = tripTypeValue
            val departureDate = matchedTrip.departureDate
            val arrivalDate = matchedTrip.arrivalDate
            // A null day count leaves the field as it already was.
            daysBetween(departureDate, arrivalDate)?.let { tripLength ->
                eventTrips.tripLengthDays = tripLength
            }
            // Cabin class
            eventTrips.cabinClass = matchedTrip.cabinType?.toAnalyticsString()
            // Origin & destination details
            eventTrips.origin = matchedTrip.departureAirportCode
            eventTrips.destination = matchedTrip.arrivalAirportCode
            eventTrips.departureDate = departureDate
            daysUntil(departureDate)?.let { daysInDeparture ->
                eventTrips.daysInDeparture = daysInDeparture
            }
           // Return date and days-to-return are set only for round-trip and multi-city trips.
           if (matchedTrip.tripType != TripType.OneWay) {
                eventTrips.returnDate = arrivalDate
                daysUntil(arrivalDate)?.let { daysInReturn ->
                    eventTrips.daysInReturn = daysInReturn
                }
            }
            // Passenger split
            val paxData = matchedTrip.paxData
            // Only Int values count: a map of ADT to 2, CHD to 1 and B15 to a string gives 3, and
            // the youth count is then sent only as text.
            eventTrips.totalPassengers = paxData.values.sumOf { it as? Int ?: 0 }
            eventTrips.passengerAdults = paxData[PaxType.ADT.code] as? Int ?: 0
            eventTrips.passengerChildren = paxData[PaxType.CHD.code] as? Int ?: 0
            eventTrips.passengerInfants = paxData[PaxType.INF.code] as? Int ?: 0
            eventTrips.passengerInfantsWithSeat = paxData[PaxType.INS.code] as? Int ?: 0
            eventTrips.passengerOFW = paxData[PaxType.OFW.code] as? Int ?: 0
            eventTrips.passengerYouth = paxData[PaxType.B15.code]?.toString()
            eventTrips.onlyDirectFlights = true
            // Route & PNR
            eventTrips.multiCity = matchedTrip.tripType == TripType.MultiCity
            eventTrips.cartPNR = matchedTrip.pnr
            eventTrips.destinationCityName = matchedTrip.arrivalCity
            eventTrips.operatedBy = matchedTrip.getCarrierLabel()
            eventTrips.originCityName = matchedTrip.departureCity
            val depAirport = resourceKit.airportRouteMapProvider.getAirportData(matchedTrip.departureAirportCode)
            eventTrips.originCountryCode = depAirport?.countryCode
            // Trip dates in yyyy-MM-dd:yyyy-MM-dd format
            val depYmd =
                convertDateFormat(matchedTrip.departureDate, "yyyy-MM-dd", "yyyy-MM-dd")
            val arrYmd =
                convertDateFormat(matchedTrip.arrivalDate, "yyyy-MM-dd", "yyyy-MM-dd")
            eventTrips.tripDates = "${depYmd ?: ""}:${arrYmd ?: ""}"

            // PNR type and actions
            eventTrips.pnrType = matchedTrip.adobePnrType
            // Sent only here, after every field is filled, so the event carries the whole trip.
            adobeEventTracker.trackAction(trackActionModel, eventTrips.toNestedMap())
        }
    }

    override fun onCleared() {
        // Removes the forever observer so the app-wide LiveData does not keep this ViewModel alive
        // after it is cleared.
        logoutObserver?.let { AppStateManager.isLoggedOutLiveData.removeObserver(it) }
        logoutObserver = null
        super.onCleared()
    }

    //endregion
}
