/*
 * Fetches a trip by surname and record locator, either adding it or refreshing it through the trip
 * repository, then caches the first returned trip together with its flight statuses and boarding
 * passes. addTrip and dotRefreshTrip collect the repository flow inside launchSafely. A non-empty
 * success hands the first trip to insertTripDB, which runs saveTripToDb on the IO dispatcher in
 * its own viewModelScope coroutine. tripState moves from Loading to Success or Error through the
 * three open setters, which subclasses may override, while addTripError separately classifies
 * failures from adding a trip.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.cache.roomdb.entity.converter.FlightStatusConverter
import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.BFFApiErrorCode
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.trips.TripAddError
import com.ey.model.feature.trips.request.AddTripRequest
import com.ey.model.feature.trips.request.DotRefreshTripRequest
import com.ey.model.feature.trips.response.FlightStatus
import com.ey.model.feature.trips.response.Trip
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class BaseTripViewModel(
    private val tripRepository: TripRepository,
    sharedPreferencesUtils: SharedPreferencesUtils,
    private val tripCacheRepository: TripCacheRepository,
    private val checkInCacheRepository: CheckInCacheRepository,
    private val flightStatusCacheRepository: FlightStatusCacheRepository
) : EyBaseViewModel() {

    /**
     * Stays null until one of the setters runs, so observers can tell that no request has been
     * made yet.
     */
    private val _tripState = MutableStateFlow<Resource<Trip>?>(null)
    val tripState: StateFlow<Resource<Trip>?> = _tripState

    // Add a state flow for trip errors
    private val _addTripError = MutableStateFlow<TripAddError>(TripAddError.None)
    /**
     * Only addTrip writes this, and only when the error carries an apiError; nothing here resets
     * it to None, so it keeps the last classified error.
     */
    val addTripError: StateFlow<TripAddError> = _addTripError

    fun addTrip(
        surName: String,
        recordLocator: String,
        showLoadingDialog: Boolean = true,
        onDataReceived: ((Trip?) -> Unit)? = null
    ) {
        launchSafely {
            if (showLoadingDialog) {
                setLoading()
            }
            tripRepository.addTrip(AddTripRequest(lastName = surName, recordLocator = recordLocator)).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // If the response has no trips list at all, neither the callback nor
                        // tripState is touched, so tripState stays at Loading when the dialog was
                        // shown.
                        result.data?.data?.trips?.let {
                            if (it.isNotEmpty()) {
                                // Only index 0 is used: a response with two trips caches and
                                // reports just the first.
                                insertTripDB(it[0], onDataReceived)
                            } else {
                                onDataReceived?.invoke(null)
                                // An empty list is reported as an error with code 0 rather than as
                                // a success.
                                setTripError(errorCode = 0, message = "No data found")
                            }
                        }
                    }
                    is Resource.Error -> {
                        // The callback is told about the failure before the error is classified.
                        onDataReceived?.invoke(null)

                        // Handle specific API error codes
                        if (result.apiError != null) {
                            val specificError = when {
                                // The match is made on the API error's message text, not on the
                                // numeric error code.
                                BFFApiErrorCode.alreadyAddedErrorCodes.contains(result.apiError?.message) -> {
                                    TripAddError.AlreadyAdded
                                }
                                result.apiError?.message == "ERROR_ALL_FLIGHTS_IN_THE_PNR_HAVE_ALREADY_FLOWN" -> {
                                    TripAddError.PastTrip
                                }
                                else -> {
                                    // Keeps the numeric code and the raw message so observers can
                                    // still act on error codes this class does not recognize.
                                    TripAddError.Unknown(result.errorCode, result.apiError?.message)
                                }
                            }

                            // Store for observation
                            _addTripError.value = specificError
                        }

                        // Also set generic error
                        setTripError(
                            errorCode = result.errorCode,
                            message = "An error occurred"
                        )
                    }
                    is Resource.Loading -> {}
                    is Resource.Reset -> {}
                    is Resource.Complete -> {}
                }
            }
        }
    }

    /**
     * Follows the same flow as addTrip but uses the refresh request, has no default arguments and
     * does not update addTripError.
     */
    fun dotRefreshTrip(
        surName: String,
        recordLocator: String,
        showLoadingDialog: Boolean,
        onDataReceived: ((Trip?) -> Unit)?
    ) {
        launchSafely {
            if (showLoadingDialog) {
                setLoading()
            }
            tripRepository.dotRefresh(DotRefreshTripRequest(lastName = surName, recordLocator = recordLocator)).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        result.data?.data?.trips?.let {
                            if (it.isNotEmpty()) {
                                insertTripDB(it[0], onDataReceived)
                            } else {
                                onDataReceived?.invoke(null)
                                setTripError(errorCode = 0, message = "No data found")
                            }
                        }
                    }
                    is Resource.Error -> {
                        onDataReceived?.invoke(null)
                        setTripError(
                            errorCode = result.errorCode,
                            message = "An error occurred"
                        )
                    }
                    is Resource.Loading -> {}
                    is Resource.Reset -> {}
                    is Resource.Complete -> {}
                }
            }
        }
    }

    open fun setTripError(errorCode: Int, message: String) {
        // Resource.Error takes the message first and the code second.
        _tripState.value = Resource.Error(message, errorCode)
    }

    open fun setLoading() {
        _tripState.value = Resource.Loading()
    }

    open fun setSuccess(trip: Trip) {
        _tripState.value = Resource.Success(trip)
    }

    private fun insertTripDB(trip: Trip, onDataReceived: ((Trip?) -> Unit)?) {
        // This runs in a separate coroutine, so launchSafely in the caller does not cover it; any
        // exception from saving is caught here and reported as a null callback plus error code 0.
        viewModelScope.launch {
            try {
                // Keeps the JSON conversion and the database writes off the main thread; the
                // setters then update the StateFlow from the IO thread, which MutableStateFlow
                // allows.
                withContext(Dispatchers.IO) {
                    saveTripToDb(trip, onDataReceived)
                }
            } catch (e: Exception) {
                onDataReceived?.invoke(null)
                setTripError(errorCode = 0, message = "An error occurred")
            }
        }
    }

    private suspend fun saveTripToDb(
        trip: Trip,
        onDataReceived: ((Trip?) -> Unit)?
    ) {
        val tripJson = TripConverter().tripAdapter.toJson(trip)
        // Without a record locator nothing is saved and neither the callback nor the state is
        // updated, so the earlier Loading state remains.
        val recordLocator = trip.recordLocator ?: return

        // Read the cached trip before saving
        tripCacheRepository.getTrip(recordLocator).collect { }

        // Save trip to local database
        val savedTrip = tripCacheRepository.saveTrip(recordLocator, tripJson ?: "")

        // Insert flight status in db
        trip.flightsStatus?.forEach { flightStatusResponse ->
            flightStatusResponse.flightStatus.forEach { status ->
                insertFlightStatusIntoDB(recordLocator + "-" + status.searchOrigin + "-" + status.searchDestination, status)
            }
        }

        // Insert boarding pass in db
        BoardingPassHelper.insertBoardingPassData(trip.boardingPasses, checkInCacheRepository)

        // Report the result of saving the trip
        savedTrip.collect {
            // The callback receives the trip on every emission, even when the save reports
            // failure.
            onDataReceived?.invoke(trip)
            // A null result counts as failure, as does false.
            if (it.data == true) {
                setSuccess(trip)
            } else {
                setTripError(
                    errorCode = 0,
                    message = "An error occurred"
                )
            }
        }
    }

    /**
     * The parameter receives the composite locator-origin-destination key built in saveTripToDb,
     * not a bare record locator.
     */
    private suspend fun insertFlightStatusIntoDB(recordLocator: String, flightStatus: FlightStatus?) {
        if (flightStatus == null) return
        try {
            val flightStatusJson = FlightStatusConverter().flightStatusAdapter.toJson(flightStatus)
            flightStatusCacheRepository.saveFlightStatus(recordLocator, flightStatusJson ?: "").collect { result ->
                if (result.data == false) {
                    setTripError(
                        errorCode = 0,
                        message = "An error occurred"
                    )
                }
            }
        } catch (e: Exception) {
            // A failure for one status is caught here, so the remaining statuses and the boarding
            // passes are still saved.
            setTripError(
                errorCode = 0,
                message = "An error occurred"
            )
        }
    }
}
