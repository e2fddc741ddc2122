/*
 * Loads one trip from the locally stored itinerary, sets the toolbar title to its route and
 * reports a trip-details screen view to analytics. The lookup goes from PNR id to itinerary, then
 * to the trip by flight id. A missing itinerary posts to the view model's events, while a missing
 * trip returns silently with no title and no analytics. The analytics payload is built step by
 * step from the same itinerary and trip, then sent through trackState.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails

import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.countAdults
import com.ixrerex.android.etihad.freamwork.extensions.countChildren
import com.ixrerex.android.etihad.freamwork.extensions.countInfants
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.extensions.getCurrentTrip
import com.ixrerex.android.etihad.freamwork.extensions.getFlightType
import com.ixrerex.android.etihad.freamwork.extensions.getFirstLegDate
import com.ixrerex.android.etihad.freamwork.extensions.getNextUpcomingLeg
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.getTripKey
import com.ixrerex.android.etihad.freamwork.extensions.joinPassengerKeys
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirport
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils

/**
 * Being suspend, it can only be called from a coroutine. It returns nothing; its results show up
 * in the toolbar title, the events LiveData and the tracked analytics state.
 */
internal suspend fun TripDetailsPagerViewModel.fetchDetails(pnrId: String, flightId: String) {
    val itinerary = itineraryRepository.findLocalItinerary(pnrId)
    if (itinerary == null) {
      events.postValue(Event(Unit))
      return
    }

    val trip = itinerary.findTripByFlightId(flightId) ?: return
    // The origin comes from the first leg and the destination from the last leg's resolved
    // airport. With legs A to B and B to C the title reads "A - C"; with no legs both codes are
    // empty and the title is just " - ".
    val fromAirportCode = trip.legs.firstOrNull()?.origin?.iata.orEmpty()
    val toAirportCode = trip.legs.lastOrNull()?.resolveAirport()?.iata.orEmpty()

    toolbarHelper.title.set("$fromAirportCode - $toAirportCode")

    // This value is computed once and reused by setDnRDates and setFlightSearchOnD, while
    // setFlightSearchType calls getFlightType again.
    val flightType = itinerary.getFlightType()

    //Analytics
    AnalyticsTask.Builder()
        .setFlowType(AnalyticsTask.FlowType.TRIPS)
        .setPageType(AnalyticsTask.PageType.APP)
        .setFlightTripDates(itinerary.getFirstLegDate())
        .setFlightSearchType(itinerary.getFlightType())
        .setTicketNumber(itinerary.joinPassengerKeys())
        .setDnRDates(
            flightType = flightType,
            date = (trip.legs.firstOrNull()?.departure)?.getScheduleDateTime()?.toLocalDate(),
            returnDate = (trip.legs.lastOrNull()?.arrival)?.getScheduleDateTime()?.toLocalDate())
        .setFlightSearchOnD(
            _class = cabinClassRepository.getNullableLegCabinClassLabel(trip.legs.firstOrNull(), englishName = false),
            flightType = flightType,
            ondPairs = listOf(fromAirportCode to toAirportCode)
        )
        .setConnecting(itinerary.getCurrentTrip()?.legs?.size != 1)
        .apply { flightNumber = itinerary.getTripKey() }
        .setPaxType(
            adults = itinerary.countAdults(),
            children = itinerary.countChildren(),
            infants = itinerary.countInfants()
        )
        .setCheckinState(
            CheckinStateUtils.resolveCheckinState(
                trip = trip,
                leg = itinerary.getNextUpcomingLeg(),
                statusTypesRepository = statusTypesRepository,
                cabinClassRepository = cabinClassRepository
            )
        )
        .setPnr(itinerary.pnr)
        .build()
        .trackState(AnalyticsTask.State.TRIP_DETAILS_SCREEN)

}
