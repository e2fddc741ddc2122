/*
 * Builds the trip summary screen for one booking. It loads a stored itinerary, turns each trip
 * into a list row with local dates, times, cities and a formatted duration, and sends several
 * analytics events for the same view. refreshPnr fetches fresh data through the repository and, on
 * success, calls loadItinerary, which is where all screen state is set. Work runs on the IO
 * dispatcher in viewModelScope, so results reach the UI only through LiveData postValue and the
 * observable insurance flag. If no local copy is found, errorEvent is posted instead of rows.
 */
package com.ixrerex.android.etihad.presentation.screens.summary

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.TripSummaryNavigation
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CitiesTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.DateExtensions
import com.ixrerex.android.etihad.freamwork.extensions.countAdults
import com.ixrerex.android.etihad.freamwork.extensions.countChildren
import com.ixrerex.android.etihad.freamwork.extensions.countInfants
import com.ixrerex.android.etihad.freamwork.extensions.formatDateTimeWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.formatNumber
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.getCurrentTrip
import com.ixrerex.android.etihad.freamwork.extensions.getFlightType
import com.ixrerex.android.etihad.freamwork.extensions.getFirstLegDate
import com.ixrerex.android.etihad.freamwork.extensions.getNextUpcomingLeg
import com.ixrerex.android.etihad.freamwork.extensions.getTripKey
import com.ixrerex.android.etihad.freamwork.extensions.joinPassengerKeys
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirport
import com.ixrerex.android.etihad.freamwork.extensions.toZoneId
import com.ixrerex.android.etihad.freamwork.extensions.formatDateWithLocale
import com.ixrerex.android.etihad.freamwork.extensions.hasArrived
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.color.ColorProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.TargetingAnalyticsBaseViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.TimeUtils
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelTripSummary
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import java.util.Locale

/**
 * Extends the targeting analytics base, which supplies toolbarHelper, loadingEvents,
 * analyticsEvents, trackingEvents, loggedInState and buildAnalyticsBundle used below; the storage,
 * token and country dependencies are passed straight to it.
 */
class TripSummaryViewModel(
    private val stringProvider: StringProvider,
    private val colorProvider: ColorProvider,
    private val itineraryRepository: ItineraryRepository,
    private val citiesTranslationRepository: CitiesTranslationRepository,
    val cabinClassRepository: CabinClassRepository,
    private val commonStorage: CommonStorage,
    val statusTypesRepository: StatusTypesRepository,
    private val appPersistedStorage: AppPersistedStorage,
    loyaltyStorage: LoyaltyStorage,
    tokenRepository: TokenRepository,
    countryProvider: CountryProvider,
) : TargetingAnalyticsBaseViewModel<TripSummaryNavigation>(appPersistedStorage, loyaltyStorage, tokenRepository, countryProvider) {

    /**
     * One row per trip in the itinerary, in the same order as itinerary.trips; replaced as a whole
     * on each load.
     */
    val summaryItems = MutableLiveData<ArrayList<RvModelTripSummary>>()

    /**
     * These texts are looked up once, when the view model is built, so they keep the locale in
     * effect at that moment.
     */
    val insuranceTitle: String = stringProvider.getLocaleString(R.string.my_trips_insurance_title)
    val insuranceText: String = stringProvider.getLocaleString(R.string.my_trips_insurance_text)
    val insuranceButton: String = stringProvider.getLocaleString(R.string.my_trips_insurance_button)
    /**
     * Starts false and is only ever set to true by loadItinerary; nothing here sets it back to
     * false.
     */
    val insuranceEnabled = ObservableBoolean(false)

    /**
     * Fires when loadItinerary finds no stored itinerary for the given PNR.
     */
    val errorEvent = MediatorLiveData<Event<Unit>>()

    /**
     * Holds the last result of findLocalItinerary; it becomes null again if a later lookup finds
     * nothing.
     */
    var itinerary: Itinerary? = null

    init {
        // Sets the toolbar title and a back action; a back click is routed to onBackClicked.
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.trip_summary_toolbar_title))
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    /**
     * Posts NAVIGATE_UP for the navigation observer rather than acting on the back stack here.
     */
    override fun onBackClicked() {
        postNavigation(TripSummaryNavigation.NAVIGATE_UP)
    }

    /**
     * Returns the launched Job so the caller can cancel or wait for it. The success callback
     * starts a second coroutine through loadItinerary rather than reading the data in this one.
     */
    fun refreshPnr(pnrId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        // On success the screen is rebuilt from the local copy through loadItinerary. On error only the
        // loading event is posted, and the existing summary stays as it was.
        itineraryRepository.refreshItinerary(
            pnrId = pnrId,
            onSuccess = { loadItinerary(pnrId) },
            onFailure = {
                loadingEvents.postValue(Event(true))
            },
        )
    }

    /**
     * Reads only the local copy and does no network call, so it can be called directly when stored
     * data is enough, or through refreshPnr after an update.
     */
    fun loadItinerary(pnrId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Writes the shared field from the IO thread before any other step, so the field is
            // already replaced even if a later step throws.
            itinerary = itineraryRepository.findLocalItinerary(pnrId)

            itinerary?.let { itinerary ->
                if (commonStorage.axaInsuranceAvailable && itinerary.businessRules.eligibleForAxaInsurance) {
                    insuranceEnabled.set(true)
                }

                // set summary data
                val summaries: List<RvModelTripSummary> = itinerary.trips.map { trip ->
                    val legs = trip.legs
                    // first() and last() throw on an empty list, so every trip must have at least
                    // one leg.
                    val firstLeg = legs.first()
                    val departureAirport = firstLeg.origin
                    // Arrival data (time zone, IATA code, city) comes from the airport that
                    // resolveAirport returns for the last leg, while departure data uses the first
                    // leg's origin.
                    val lastLeg = legs.last().resolveAirport()
                    val departure = firstLeg.departure.getScheduleDateTime()
                    val arrival = legs.last().arrival.getScheduleDateTime()

                    // Worked cases: 2h 0m uses the hour format only, 0h 45m the minute format
                    // only, and 2h 30m nests both formatted parts into the hour-minute format. 0h
                    // 0m matches no branch, so flightTime is an empty string.
                    val durationString: String = StringBuilder().let {
                        val duration = TimeUtils.hoursAndMinutesBetween(departure, arrival)
                        val hours = duration.first
                        val minutes = duration.second
                        if (hours > 0 && minutes == 0) {
                            it.append(
                                stringProvider.getFormattedString(
                                    R.string.trip_datails_duration_hour_format,
                                    hours.formatNumber(appPersistedStorage.locale),
                                ),
                            )
                        } else if (minutes > 0 && hours == 0) {
                            it.append(
                                stringProvider.getFormattedString(
                                    R.string.trip_datails_duration_minute_format,
                                    minutes.formatNumber(appPersistedStorage.locale),
                                ),
                            )
                        } else if (minutes > 0 && minutes > 0) {
                            it.append(
                                stringProvider.getFormattedString(
                                    R.string.trip_datails_duration_hour_minute_format,
                                    stringProvider.getFormattedString(R.string.trip_datails_duration_hour_format, hours.formatNumber(appPersistedStorage.locale)),
                                    stringProvider.getFormattedString(R.string.trip_datails_duration_minute_format, minutes.formatNumber(appPersistedStorage.locale)),
                                ),
                            )
                        }
                        it.toString()
                    }

                    // Each end is shown in its own airport's time zone. A flight that leaves at
                    // 23:00 local can therefore show a next-day arrival date even when the trip is
                    // short.
                    val departureDate = departure.toZoneId(departureAirport.timeZone)
                        .formatDateTimeWithPattern(DateExtensions.dateFormatPattern, appPersistedStorage.locale)
                    val arrivalDate = arrival.toZoneId(lastLeg.timeZone)
                        .formatDateTimeWithPattern(DateExtensions.dateFormatPattern, appPersistedStorage.locale)
                    val departureTime =
                        departure.toZoneId(departureAirport.timeZone).formatDateTimeWithPattern("HH:mm", appPersistedStorage.locale)
                    val arrivalTime =
                        arrival.toZoneId(lastLeg.timeZone).formatDateTimeWithPattern("HH:mm", appPersistedStorage.locale)

                    val departureAirportCode = departureAirport.iata
                    val arrivalAirportCode = lastLeg.iata
                    val flightNumber = firstLeg.flight.id
                    val departureCity = citiesTranslationRepository.getCityName(departureAirport.city)
                    val arrivalCity = citiesTranslationRepository.getCityName(lastLeg.city)
                    // Completion depends on the trip's last leg alone. The label and colour are
                    // filled in for every row whether or not the trip is complete.
                    val completed = legs.last().hasArrived()
                    val completedLabel = stringProvider.getLocaleString(R.string.trip_summary_label_complete)
                    val completedColor = colorProvider.getColor(R.color.ugly_green)

                    RvModelTripSummary(
                        departureData = departureDate,
                        arrivalData = arrivalDate,
                        departureTime = departureTime,
                        arrivalTime = arrivalTime,
                        departureAirportIata = departureAirportCode,
                        arrivalAirportIata = arrivalAirportCode,
                        departureCity = departureCity,
                        arrivalCity = arrivalCity,
                        flightId = flightNumber,
                        flightTime = durationString,
                        isCompleted = completed,
                        statusLabel = completedLabel,
                        statusColor = completedColor,
                    )
                }

                // postValue is needed because this runs off the main thread. The list is copied
                // into an ArrayList to match the LiveData type. The loading event is posted only
                // after the rows.
                summaryItems.postValue(ArrayList(summaries))
                loadingEvents.postValue(Event(true))

                // All analytics below run only when the first trip has a first leg. That leg is
                // the one used later for travel_class.
                itinerary.trips.firstOrNull()?.legs?.firstOrNull()?.let { leg ->

                    val flightType = itinerary.getFlightType()

                    val analytics = AnalyticsTask.Builder().apply {
                        setFlowType(AnalyticsTask.FlowType.TRIPS)
                        setPageType(AnalyticsTask.PageType.APP)
                        setFlightTripDates(itinerary.getFirstLegDate())
                        setFlightSearchType(flightType)
                        setPnr(itinerary.pnr)
                        setTicketNumber(itinerary.joinPassengerKeys())
                        // True whenever the current trip does not have exactly one leg, including
                        // when getCurrentTrip returns null, since null != 1.
                        setConnecting(itinerary.getCurrentTrip()?.legs?.size != 1)
                        flightNumber = itinerary.getTripKey()
                        setPaxType(itinerary.countAdults(), itinerary.countChildren(), itinerary.countInfants())
                        setCheckinState(
                            CheckinStateUtils.resolveCheckinState(
                                itinerary.getCurrentTrip(),
                                itinerary.getNextUpcomingLeg(),
                                statusTypesRepository,
                                cabinClassRepository,
                            ),
                        )
                        // Skipped when there is no upcoming leg, so the date and search values set
                        // in this block are then left at whatever the builder holds by default.
                        itinerary.getNextUpcomingLeg()?.let {
                            val departureDate = it.departure.getScheduleDateTime().toLocalDate()
                            val arrivalDate = it.arrival.getScheduleDateTime().toLocalDate()
                            setDnRDates(
                                flightType,
                                departureDate,
                                arrivalDate,
                            )

                            setFlightSearchOnD(
                                cabinClassRepository.getLegCabinClassLabel(it, false),
                                flightType,
                                listOf(it.origin.iata to it.resolveAirport().iata),
                            )
                        }
                    }.build()
                    // The screen-state event is sent right away, separately from the two bundle
                    // events posted below.
                    analytics.trackState(AnalyticsTask.State.TRIP_SUMMARY_SCREEN)

                    // Copies the base bundle so the keys added here do not change the bundle that
                    // buildAnalyticsBundle returned.
                    val bundle = Bundle(buildAnalyticsBundle())
                    bundle.putString("content_type", "trips")
                    bundle.putString("content_name", "home")
                    bundle.putString("itinerary_id", itinerary.id)
                    // Reflects only the first passenger's check-in flag; first() throws if the
                    // passenger list is empty.
                    bundle.putString("checked_in", itinerary.passengers.first().isCheckedIn.toString())
                    bundle.putString("flight_type", stringProvider.getString(itinerary.getFlightType().rawValue))
                    // Chains each trip as origin:destination joined by "-". A return trip AAA to
                    // BBB and back gives "AAA:BBB-BBB:AAA", and a one-way trip gives "AAA:BBB".
                    val flightOd = StringBuilder(itinerary.trips.first().legs.first().origin.iata).apply {
                        append(":")
                        append(itinerary.trips.first().legs.last().resolveAirport().iata)
                    }
                    // subList(1, size) is empty for a single trip, so no suffix is added; the
                    // enclosing let already ensures at least one trip.
                    for (currentTrip in itinerary.trips.subList(1, itinerary.trips.size)) {
                        flightOd.append("-").append(currentTrip.legs.first().origin.iata).append(":")
                            .append(currentTrip.legs.last().resolveAirport().iata)
                    }
                    bundle.putString("flight_od", flightOd.toString())
                    val travelClass = cabinClassRepository.getLegCabinClassLabel(leg, false)
                    bundle.putString("travel_class", travelClass)

                    // Counts whole days between the first departure and the last leg's departure,
                    // not its arrival. Leaving on day 3 with the last leg departing on day 10
                    // gives 7; a single-leg one-way trip gives 0.
                    bundle.putLong(
                        "flight_trip_duration",
                        itinerary.trips.last().legs.last().departure.scheduled.toLocalDate().toEpochDay() -
                            itinerary.trips.first().legs.first().departure.scheduled.toLocalDate().toEpochDay(),
                    )

                    // These counts are taken directly from passenger types, separately from the
                    // countAdults, countChildren and countInfants extensions used for the
                    // AnalyticsTask.
                    bundle.putInt("num_adults", itinerary.passengers.count { it.type == Passenger.Type.adult })
                    bundle.putInt("num_children", itinerary.passengers.count { it.type == Passenger.Type.child })
                    bundle.putInt("num_infants", itinerary.passengers.count { it.type == Passenger.Type.infant })

                    // Days from today, by the device's default zone, until the next upcoming
                    // departure. The key is left out when no upcoming leg exists.
                    itinerary.getNextUpcomingLeg()?.departure?.getScheduleDateTime()?.toLocalDate()?.let {
                        bundle.putLong("flight_pace", it.toEpochDay() - LocalDate.now().toEpochDay())
                    }

                    // fb_mobile_content_view event
                    val fbBundle = Bundle(bundle)
                    // The copy is taken before the view_item keys below are added, so this event
                    // carries none of them, and its own airport keys stay out of the main bundle.
                    fbBundle.putString("origin_airport", itinerary.trips.first().legs.first().origin.iata)
                    fbBundle.putString("destination_airport", itinerary.trips.first().legs.last().resolveAirport().iata)
                    fbBundle.putString("guest_logged_in", loggedInState)
                    fbBundle.putString("departing_departure_date", itinerary.trips.first().legs.first().departure.scheduled.toLocalDate().formatDateWithLocale(Locale.ENGLISH, "yyyy-MM-dd"))
                    // The returning date is the departure of the last trip's last leg, and it is
                    // added only when the itinerary's flight type is RETURN.
                    if (itinerary.getFlightType() == FlightType.RETURN) {
                        fbBundle.putString("returning_departure_date", itinerary.trips.last().legs.last().departure.scheduled.toLocalDate().formatDateWithLocale(Locale.ENGLISH, "yyyy-MM-dd"))
                    }
                    // Goes to analyticsEvents, while view_item below goes to trackingEvents, so
                    // each stream's observer receives only its own event.
                    analyticsEvents.postValue(Event(TargetingAnalyticsBaseViewModel.AnalyticsModel("fb_mobile_content_view", fbBundle)))

                    // view_item event
                    bundle.putString("origin", itinerary.trips.first().legs.first().origin.iata)
                    // Both values come from the first trip, so for a return itinerary the
                    // destination is the outbound end point.
                    bundle.putString("destination", itinerary.trips.first().legs.last().resolveAirport().iata)

                    bundle.putString("login_status", loggedInState)
                    bundle.putString("start_date", itinerary.trips.first().legs.first().departure.scheduled
                        .toLocalDate().formatDateWithLocale(Locale.ENGLISH, "yyyy-MM-dd"))
                    // end_date is set when there is more than one trip or the first trip has
                    // several legs. For a one-trip, two-leg booking it is the second leg's
                    // departure date; for a single one-leg trip it is left out.
                    if (itinerary.trips.size > 1 || itinerary.trips.first().legs.size > 1) {
                        bundle.putString("end_date", itinerary.trips.last().legs.last()
                            .departure.scheduled.toLocalDate().formatDateWithLocale(Locale.ENGLISH, "yyyy-MM-dd"))
                    }
                    // Posted last, after every key has been written into the bundle, because this
                    // is the only event that carries the view_item keys.
                    trackingEvents.postValue(Event(TargetingAnalyticsBaseViewModel.AnalyticsModel("view_item", bundle)))
                }
                // Makes the outer let return a non-null value even when the inner let is skipped
                // for lack of legs; without it a null result would trigger the elvis branch and
                // post errorEvent for an itinerary that did load.
                Unit
            } ?: errorEvent.postValue(Event(Unit))
        }
    }
}
