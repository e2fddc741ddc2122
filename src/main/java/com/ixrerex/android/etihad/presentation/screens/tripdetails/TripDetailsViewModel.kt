/*
 * Builds the rows of the trip details list for one flight. fetchDetails looks up the stored
 * itinerary by pnrId, finds the trip that holds flightId and keeps both in itinerary and trip. It
 * then posts a list in which every leg after the first is preceded by a layover row built from the
 * leg before it. refreshItinerary asks the repository to reload and passes fetchDetails as the
 * callback, so the rows are rebuilt from storage once the reload calls back. The rows reach the
 * screen wrapped in an Event on rvModelsLiveData.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import com.ixrerex.android.etihad.data.network.openapimodels.Trip
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.extensions.getFlightType
import com.ixrerex.android.etihad.freamwork.extensions.getNextUpcomingLeg
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.hasDeparted
import com.ixrerex.android.etihad.freamwork.extensions.joinPassengerKeys
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirport
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelLayover
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelTripInfo
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.TimeInterval
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.TimeUtils
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * The itinerary page of trip details: one info row per leg of the trip that holds the flight, with a
 * layover row between two legs, read from the stored itinerary.
 */
class TripDetailsViewModel(
    val itineraryRepository: ItineraryRepository,
    val statusTypesRepository: StatusTypesRepository,
    val cabinClassRepository: CabinClassRepository
) : BaseViewModel<BackNavigation>() {

    /**
     * Comes from Koin rather than the constructor; it formats the duration text and the directions
     * label.
     */
    private val stringProvider: StringProvider by inject()
    val rvModelsLiveData = MutableLiveData<Event<ArrayList<RvModelBase>>>()
    /**
     * Set only by a fetchDetails call whose two lookups both succeed; a failed lookup leaves the
     * previous values in place.
     */
    var itinerary: Itinerary? = null
    var trip: Trip? = null

    /**
     * Observers of the navigation stream take NAVIGATE_UP as a step back.
     */
    override fun onBackClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    /** Reloads the itinerary from the PNR service, then shows it again from storage. */
    fun refreshItinerary(pnrId: String, flightId: String, pnr: String) {
        // Runs in viewModelScope, so the reload is cancelled when the view model is cleared.
        viewModelScope.launch {
            itineraryRepository.refreshItinerary(pnrId, { fetchDetails(pnrId, pnr, flightId) }, null)
        }
    }

    fun fetchDetails(pnrId: String, pnr: String, flightId: String) {
        // If either lookup finds nothing, the method returns without posting, and the screen keeps
        // whatever rows it had.
        val itinerary = itineraryRepository.findLocalItinerary(pnrId) ?: return
        val trip = itinerary.findTripByFlightId(flightId) ?: return
        this.itinerary = itinerary
        this.trip = trip
        val rows = arrayListOf<RvModelBase>()
        // For legs A, B and C the rows are A, layover(A,B), B, layover(B,C), C, so n legs give
        // 2n-1 rows. A trip with no legs posts an empty list.
        trip.legs.forEachIndexed { index, leg ->
            if (index > 0) rows.add(layover(trip.legs[index - 1], leg))
            rows.add(tripInfo(itinerary, trip, leg, index, pnr))
        }
        // postValue accepts a call from any thread and delivers the value to observers on the main
        // thread.
        rvModelsLiveData.postValue(Event(rows))
    }

    private fun layover(arrived: Leg, next: Leg): RvModelLayover {
        // Both times are scheduled times, so the wait ignores any expected or actual delay.
        val wait = TimeInterval.between(next.departure.getScheduleDateTime(), arrived.arrival.getScheduleDateTime())
        // Each part becomes its own text, for example "1d", "3h", "20m". The TimeInterval flags
        // tell the row which of the parts to show. The title "Layover" is fixed English, not a
        // resource string.
        return RvModelLayover(arrived.resolveAirport().name, "${wait.day}d", "${wait.hour}h", "${wait.minute}m",
            wait.hasDays(), wait.hasHours(), wait.hasMinutes(), "Layover")
    }

    private fun tripInfo(itinerary: Itinerary, trip: Trip, leg: Leg, index: Int, pnr: String): RvModelTripInfo {
        val departure = leg.departure.getScheduleDateTime()
        val arrival = leg.arrival.getScheduleDateTime()
        // Gives the arrival airport's name and terminal for the row.
        val to = leg.resolveAirport()
        // The hour and minute texts are formatted separately and then joined by the combined
        // format. A 2 h 35 min flight passes 2 and 35 into the two inner formats.
        val (hours, minutes) = TimeUtils.hoursAndMinutesBetween(departure, arrival)
        val duration = stringProvider.getFormattedString(R.string.trip_datails_duration_hour_minute_format,
            stringProvider.getFormattedString(R.string.trip_datails_duration_hour_format, hours),
            stringProvider.getFormattedString(R.string.trip_datails_duration_minute_format, minutes))
        // When the first passenger has a current status, the repository maps it together with the
        // leg status to display text. Otherwise the raw leg status is shown.
        val status = leg.passengers.firstOrNull()?.status?.current
            ?.let { statusTypesRepository.getStatusText(leg.status, it) } ?: leg.status
        // The staff travel flag fills two separate constructor arguments.
        val staffTravel = itinerary.staffTravel
        // The delayed flag is true only when an expected departure exists and is later than the
        // scheduled one. Missing coordinates default to 0.0 for each axis. The check-in state is
        // worked out from the whole trip and the itinerary's next upcoming leg.
        return RvModelTripInfo(pnr, leg.departure.expected?.isAfter(leg.departure.scheduled) == true,
            "${leg.flight.airline.iata}${leg.flight.flightNumber}", status, "", departure.format(DATE), departure.toLocalDate(),
            leg.origin.name, leg.origin.terminal?.name.orEmpty(), itinerary.joinPassengerKeys(), "", leg.origin.gate.orEmpty(),
            trip.legs.size > 1, null, CheckinStateUtils.resolveCheckinState(trip, itinerary.getNextUpcomingLeg(), statusTypesRepository, cabinClassRepository),
            itinerary.getFlightType(), departure.format(TIME), leg.origin.cityName, cabinClassRepository.getLegCabinClassLabel(leg, false),
            leg.flight.airline.name, "", duration, arrival.format(TIME), arrival.format(DATE), to.name, to.terminal?.name.orEmpty(),
            Pair(leg.origin.coordinates.getOrElse(0) { 0.0 }, leg.origin.coordinates.getOrElse(1) { 0.0 }), index, staffTravel, staffTravel,
            "", stringProvider.getLocaleString(R.string.trip_details_directions), "", "", leg.status, "", leg.flight.airline.iata == "EY",
            leg.hasDeparted(), "")
    }

    companion object {
        /**
         * The English locale keeps weekday and month abbreviations in English whatever the device
         * language. TIME uses a 24-hour clock.
         */
        private val DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.ENGLISH)
        private val TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
    }
}
