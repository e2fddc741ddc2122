/*
 * Loads a stored itinerary by booking id, reports a screen-view analytics event for the requested
 * flight, and turns each passenger into a selectable list row. fetchDetails is the only entry
 * point. It fills itinerary and sends analytics synchronously when the flight's trip is found. It
 * then builds the rows on the IO dispatcher and posts them to passengersLiveData wrapped in an
 * Event. Whether a row can be tapped depends on the passenger's status on the next upcoming leg.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.config.CommonRepository
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.countAdults
import com.ixrerex.android.etihad.freamwork.extensions.countChildren
import com.ixrerex.android.etihad.freamwork.extensions.countInfants
import com.ixrerex.android.etihad.freamwork.extensions.findInfantById
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.extensions.getCurrentTrip
import com.ixrerex.android.etihad.freamwork.extensions.getFirstLegDate
import com.ixrerex.android.etihad.freamwork.extensions.getFlightType
import com.ixrerex.android.etihad.freamwork.extensions.getNextUpcomingLeg
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.getTripKey
import com.ixrerex.android.etihad.freamwork.extensions.joinPassengerKeys
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirport
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectPassengersViewModel(
    val stringProvider: StringProvider,
    private val itineraryRepository: ItineraryRepository,
    private val commonRepository: CommonRepository,
    private val multiLanguageHelper: MultiLanguageHelper,
    private val statusTypesRepository: StatusTypesRepository,
    private val cabinClassRepository: CabinClassRepository
) : BaseViewModel<BackNavigation>() {

    /**
     * Set only by fetchDetails; reading it before a local itinerary was found throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itinerary: Itinerary
    var passengersLiveData = MutableLiveData<Event<ArrayList<RvModelBase>>>()

    @OptIn(ExperimentalStdlibApi::class)
    fun fetchDetails(pnrId: String, flightId: String) {
        // When no local itinerary exists for pnrId, nothing is tracked and nothing is posted, so
        // the observer never fires.
        itineraryRepository.findLocalItinerary(pnrId)?.let {
            itinerary = it
            val trip = itinerary.findTripByFlightId(flightId)
            // Analytics is sent only for a trip matching flightId; the rows below are built either
            // way.
            if (trip != null) {
                // Screen view analytics for the selected trip
                val flightType = itinerary.getFlightType()
                val builder = AnalyticsTask.Builder()
                builder.setFlowType(AnalyticsTask.FlowType.TRIPS)
                builder.setPageType(AnalyticsTask.PageType.APP)
                builder.flightNumber = itinerary.getTripKey()
                builder.setFlightSearchType(flightType)
                builder.setTicketNumber(itinerary.joinPassengerKeys())
                builder.setPaxType(
                    itinerary.countAdults(),
                    itinerary.countChildren(),
                    itinerary.countInfants()
                )
                // Departure comes from the first leg's scheduled departure and return from the
                // last leg's scheduled arrival; each is null if the trip has no legs.
                val departureDate =
                    trip.legs.firstOrNull()?.departure?.getScheduleDateTime()?.toLocalDate()
                val returnDate =
                    trip.legs.lastOrNull()?.arrival?.getScheduleDateTime()?.toLocalDate()
                builder.setDnRDates(flightType, departureDate, returnDate)
                // The cabin class label is taken from the first leg only and may be null.
                val cabinClass = cabinClassRepository.getNullableLegCabinClassLabel(trip.legs.firstOrNull(), false)
                // A missing airport becomes an empty string, so a trip whose first leg has no
                // origin is reported as a pair with an empty first element.
                val origin = trip.legs.firstOrNull()?.origin?.iata ?: ""
                val destination = trip.legs.lastOrNull()?.resolveAirport()?.iata ?: ""
                builder.setFlightSearchOnD(cabinClass, flightType, listOf(Pair(origin, destination)))
                // This uses getCurrentTrip rather than trip. One leg means direct, while a null
                // current trip makes the size null, so isDirect is false and the event reports a
                // connecting flight.
                val isDirect = itinerary.getCurrentTrip()?.legs?.size == 1
                builder.setConnecting(!isDirect)
                builder.setFlightTripDates(itinerary.getFirstLegDate())
                builder.setCheckinState(
                    CheckinStateUtils.resolveCheckinState(
                        itinerary.getCurrentTrip(),
                        itinerary.getNextUpcomingLeg(),
                        statusTypesRepository,
                        cabinClassRepository
                    )
                )
                builder.setPnr(itinerary.pnr)
                builder.build().trackState(AnalyticsTask.State.SELECT_PASSENGERS_SCREEN)
            }
            // Rows are built off the main thread, so the result is handed over with postValue
            // rather than setValue.
            viewModelScope.launch(Dispatchers.IO) {
                val models: ArrayList<RvModelBase> = ArrayList()
                val nextLeg = itinerary.getNextUpcomingLeg()
                // With no upcoming leg, both the leg status and every passenger status are empty
                // strings before the status text lookup.
                val legStatus = nextLeg?.status ?: ""
                itinerary.passengers.forEach { pax ->
                    val model = RvModelSelectPassengers(pax.id)
                    model.title = multiLanguageHelper.formatPassengerName(pax)
                    // The passenger is matched by id among the next leg's passengers; no match
                    // gives an empty status.
                    val paxLegStatus = nextLeg?.passengers?.find {
                        it.id == pax.id
                    }?.status?.current ?: ""
                    val check =
                        statusTypesRepository.getStatusText(legStatus, paxLegStatus)
                    //Pax Restriction
                    model.enabled =
                        !commonRepository.editPaxRestrictingStatuses.contains(check)
                    // Types other than the three listed get no icon or subtitle but are still
                    // added as rows.
                    when (pax.type) {
                        Passenger.Type.adult -> {
                            model.iconLeft = R.drawable.ic_passenger_adullt
                            model.subtitleHighlighted = (
                                stringProvider.getLocaleString(R.string.edit_pax_adult_label)
                            )
                        }

                        Passenger.Type.child -> {
                            model.iconLeft = R.drawable.ic_passenger_child
                            model.subtitleHighlighted = (
                                stringProvider.getLocaleString(R.string.edit_pax_child_label)
                            )
                        }

                        Passenger.Type.infant -> {
                            // An infant row shows the label with a trailing slash as highlighted
                            // text and puts the name from findInfantById after it as the subtitle.
                            val infant = itinerary.findInfantById(pax.id)
                            model.iconLeft = R.drawable.ic_passenger_infant
                            model.subtitleHighlighted = (
                                stringProvider.getLocaleString(R.string.edit_pax_infant_label) + "/"
                            )
                            model.subtitle =
                                multiLanguageHelper.formatPassengerName(infant)
                        }

                        else -> {
                        }
                    }
                    models.add(model)
                }
                // Each load is wrapped in a new Event, so every call delivers its list to the
                // observer once.
                passengersLiveData.postValue(Event(models))
            }
        }
    }

}
