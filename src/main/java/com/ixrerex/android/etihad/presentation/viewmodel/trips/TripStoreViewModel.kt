package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.lifecycle.MutableLiveData
import com.ey.adobe.model.AdobeEventTrips
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.adobe.model.AdobeTripType
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.RemoteConfigManager
import com.ey.model.api.Resource
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.trips.TripType
import com.ey.resources.ResourceKit
import com.ey.resources.utils.convertDateFormat
import com.ey.resources.utils.daysBetween
import com.ey.resources.utils.daysUntil
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TripStoreViewModel(
    private val completionLiveData: MutableLiveData<Boolean>,
    private val resourceKit: ResourceKit,
   private var tripCacheRepository: TripCacheRepository,
   private var sharedPreferencesUtils: SharedPreferencesUtils,
   private var adobeEventTracker: AdobeEventTracker,
   private val deleteResultState: MutableStateFlow<Resource<Boolean>>
) {

    suspend fun refreshTrips(refreshType: String) {
        completionLiveData.value = true
        var effectiveRefreshType = refreshType
        if (refreshType == "soft") {
            // A "soft" request becomes "hard" while the remote flag enable_force_hard_refresh is
            // on. Any other value passes through unchanged.
            effectiveRefreshType = if (RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.enable_force_hard_refresh)) {
                "hard"
            } else {
                "soft"
            }
        }
        callRefreshTrips(effectiveRefreshType)
    }

    suspend fun syncAndRefreshAPI() {
        val lastName = sharedPreferencesUtils.getString("last_name", null)
        // The sync completes before the hard refresh starts. lastName is null when none was
        // stored.
        syncTrips(lastName)
        callRefreshTrips("hard")
    }

    private suspend fun saveTripsToDB(trips: List<TripPresentationModel>) {
        try {
            withContext(Dispatchers.IO) {
                // An empty list reports "No data found" and saves nothing.
                if (trips.isEmpty()) {
                    setErrorStates("No data found")
                } else {
                    tripCacheRepository.saveTrips(trips)
                        .collect { resource ->
                            when (resource) {
                                is Resource.Success -> {
                                    // Only a data value of exactly true is reported as true; null
                                    // becomes false.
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
            // Any exception from saving or collecting is reported with a generic message.
            setErrorStates("An error occurred")
        }
    }

     suspend fun sendAdobeAnalytics(
        tripId: String,
        eventTrips: AdobeEventTrips,
        trackActionModel: AdobeTrackActionModel
    ) {
        val trip = getTrip(tripId = tripId)
        // Nothing is tracked when no trip matches tripId.
        trip?.let { trip1 ->
            val tripTypeValue = when (trip1.tripType) {
                TripType.OneWay -> AdobeTripType.ONE_WAY.value
                TripType.RoundTrip -> AdobeTripType.ROUND_TRIP.value
                TripType.MultiCity -> AdobeTripType.MULTI_CITY.value
            }
            eventTrips.tripType = tripTypeValue
            val departureDate = trip1.departureDate
            val arrivalDate = trip1.arrivalDate
            // tripLengthDays keeps its previous value when the span cannot be computed.
            daysBetween(departureDate, arrivalDate)?.let { tripLength ->
                eventTrips.tripLengthDays = tripLength
            }
            // Cabin class
            eventTrips.cabinClass = trip1.cabinType?.toAnalyticsString()
            // Origin & destination details
            eventTrips.origin = trip1.departureAirportCode
            eventTrips.destination = trip1.arrivalAirportCode
            eventTrips.departureDate = departureDate
            daysUntil(departureDate)?.let { daysInDeparture ->
                eventTrips.daysInDeparture = daysInDeparture
            }
           // Only round-trip and multi-city trips report a return date, taken from the arrival
           // date.
           if (trip1.tripType != TripType.OneWay) {
                eventTrips.returnDate = arrivalDate
                daysUntil(arrivalDate)?.let { daysInReturn ->
                    eventTrips.daysInReturn = daysInReturn
                }
            }
            // Passenger split
            val paxData = trip1.paxData
            // The total sums every passenger type in the map, including types not split out below.
            // For example, {ADT=2, CHD=1, B15=1} gives 4 total, 2 adults, 1 child and 0 infants.
            eventTrips.totalPassengers = paxData.values.sum()
            eventTrips.passengerAdults = paxData[PaxType.ADT] ?: 0
            eventTrips.passengerChildren = paxData[PaxType.CHD] ?: 0
            eventTrips.passengerInfants = paxData[PaxType.INF] ?: 0
            eventTrips.passengerInfantsWithSeat = paxData[PaxType.INS] ?: 0
            eventTrips.passengerOFW = paxData[PaxType.OFW] ?: 0
            // Youth count is sent as a string and stays null when absent, unlike the other counts,
            // which default to 0.
            eventTrips.passengerYouth = paxData[PaxType.B15]?.toString()
            // This is set to true for every trip, regardless of its segments.
            eventTrips.onlyDirectFlights = true
            // Route & PNR
            eventTrips.isMultiCity = trip1.tripType == TripType.MultiCity
            eventTrips.cartPNR = trip1.pnr
            eventTrips.destinationCityName = trip1.arrivalCity
            eventTrips.operatedBy = trip1.getCarrierLabel()
            eventTrips.originCityName = trip1.departureCity
            val depAirport = resourceKit.airportRepository.getAirportByCode(trip1.departureAirportCode)
            eventTrips.originCountryCode = depAirport?.countryCode
            // Trip dates in yyyy-MM-dd:yyyy-MM-dd format
            val depYmd =
                convertDateFormat(trip1.departureDate, "yyyy-MM-dd", "yyyy-MM-dd")
            val arrYmd =
                convertDateFormat(trip1.arrivalDate, "yyyy-MM-dd", "yyyy-MM-dd")
            // A date that fails conversion leaves its side empty, so two failures yield ":".
            eventTrips.tripDates = "${depYmd ?: ""}:${arrYmd ?: ""}"

            // PNR type and actions
            eventTrips.pnrType = trip1.adobePnrType
            adobeEventTracker.trackAction(trackActionModel, eventTrips.toNestedMap())
        }
    }

    private object ResourceCollector : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value) {
                is Resource.Error -> {}
                is Resource.Loading -> {}
                is Resource.Success -> {  }
                is Resource.Reset -> {}
            }
        }
    }
}
