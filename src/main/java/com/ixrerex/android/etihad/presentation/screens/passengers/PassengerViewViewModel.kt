/*
 * Builds the display state for one passenger on one flight of a locally stored itinerary and
 * exposes it through observable fields for data binding. loadPassengerDetails looks up the
 * itinerary by PNR and groups each passenger's per-leg records by trip sequence. It then picks the
 * requested passenger and, on an IO coroutine, sends an analytics state. It derives seat, baggage,
 * hand-baggage, meal, wheelchair and check-in values from the trip that contains the flight and
 * writes them to the fields. refreshItinerary hands the repository callbacks that reload using the
 * stored paxId, so a load must have succeeded before it is called.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.PassengerViewNavigation
import com.ixrerex.android.etihad.data.network.openapimodels.ExtraBag
import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.data.repositories.i18n.MealsTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.TitlesTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.WheelchairTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.data.uimodels.FullPassengerData
import com.ixrerex.android.etihad.data.urlDataModels.i18n.TitlesTranslation
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.countAdults
import com.ixrerex.android.etihad.freamwork.extensions.countChildren
import com.ixrerex.android.etihad.freamwork.extensions.countInfants
import com.ixrerex.android.etihad.freamwork.extensions.findInfantById
import com.ixrerex.android.etihad.freamwork.extensions.findLegByFlightId
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.extensions.getCurrentTrip
import com.ixrerex.android.etihad.freamwork.extensions.getFirstLegDate
import com.ixrerex.android.etihad.freamwork.extensions.getFlightType
import com.ixrerex.android.etihad.freamwork.extensions.getNextUpcomingLeg
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.getTripKey
import com.ixrerex.android.etihad.freamwork.extensions.joinPassengerKeys
import com.ixrerex.android.etihad.freamwork.extensions.localizeNumbers
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirport
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import java.util.Locale

/**
 * Every screen value lives in a data-binding observable. The load coroutine sets them from a
 * background dispatcher and then posts on loadingEvents once they are all written.
 */
class PassengerViewViewModel(
    private val stringProvider: StringProvider,
    private val itineraryRepository: ItineraryRepository,
    private val commonStorage: CommonStorage,
    private val multiLanguageHelper: MultiLanguageHelper,
    private val mealsTranslationRepository: MealsTranslationRepository,
    private val wheelchairTranslationRepository: WheelchairTranslationRepository,
    private val titlesTranslationRepository: TitlesTranslationRepository,
    private val appPersistedStorage: AppPersistedStorage,
    private val cabinClassRepository: CabinClassRepository,
    private val statusTypesRepository: StatusTypesRepository
) : BaseViewModel<PassengerViewNavigation>() {

    var tabIndex = ObservableInt(0)
    /**
     * Set to the selected passenger's id once loading finishes.
     */
    var passengerId = ObservableField("")
    var fullName = ObservableField("")
    var paxTypeLabel = ObservableField("")
    var cabinClass = ObservableField("")
    /**
     * Seat numbers from every leg of the trip, joined with ", ", or "-" when there are none.
     * Infants get "N/A" instead.
     */
    var seats = ObservableField("")
    /**
     * Shows only the first leg record's checked-baggage line. Any extra-bag allowance is appended
     * to that same text.
     */
    var baggage = ObservableField("")
    /**
     * Holds the hand-baggage text (cabin bags and personal items), not the extra-bag allowance.
     */
    var extraBaggage = ObservableField("")
    /**
     * True only when the hand-baggage text is non-empty and every leg of the trip has airline code
     * "EY".
     */
    var extraBaggageVisible = ObservableBoolean(false)
    var meal = ObservableField("")
    var mealRequested = ObservableField("")
    /**
     * True for an infant whose first leg record has no special meal request. It is also true when
     * the passenger has no leg records for the trip.
     */
    var infantWarningVisible = ObservableBoolean(false)
    var isInfant = ObservableBoolean(false)
    /**
     * Starts as the generic cell title. For adults and children with a wheelchair request on their
     * first leg record, it is replaced by the translated request code.
     */
    var wheelchairRequest =
        ObservableField(stringProvider.getLocaleString(R.string.passengers_wheelchair_request_cell_title))
    var priorityAccessTitle =
        ObservableField(stringProvider.getLocaleString(R.string.priority_access_page_title))
    var wheelchairRequested = ObservableField("")
    var passengerIcon = ObservableInt(0)
    /**
     * Receives the special-meal availability flag. It is not set directly from check-in status.
     */
    var checkinEnabled = ObservableBoolean(false)
    /**
     * Receives the flag computed against the wheelchair cutoff window.
     */
    var checkinNotice = ObservableBoolean(false)
    /**
     * True whenever the trip's last leg is still scheduled to depart after the current UTC time.
     */
    var hasCheckin = ObservableBoolean(false)
    /**
     * Written once per leg record in the loop, so the last record's priority-access flag decides
     * the final value.
     */
    var extraBaggageNoticeVisible = ObservableBoolean(false)
    /**
     * Assigned only when the requested passenger is found. refreshItinerary reads it, and reading
     * it before any successful load throws UninitializedPropertyAccessException.
     */
    lateinit var paxId: String

    init {
        // The toolbar title and back action are configured once, at construction.
        toolbarHelper.title.set(
            stringProvider.getLocaleString(R.string.passengers_screen_toolbar_title))
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }


    override fun onBackClicked() {
        // A back press only posts the navigate-up event; no state is cleared here.
        postNavigation(PassengerViewNavigation.NAVIGATE_UP)
    }

    /**
     * If there is no local itinerary for the PNR, or no passenger with paxId, it returns before
     * launching. Nothing is then posted on loadingEvents.
     */
    @ExperimentalStdlibApi
    fun loadPassengerDetails(
        pnr: String?,
        flightId: String,
        paxId: String
    ) {

        // The PNR may be null; whatever the repository returns for it decides whether loading
        // continues.
        val itinerary = itineraryRepository.findLocalItinerary(pnr) ?: return
        val passengers = mutableListOf<FullPassengerData>()
        // Every trip first gets an empty list so that each trip sequence has an entry. For each
        // leg, only the first leg passenger whose id matches is added, as a pair of the leg's
        // flight id and that record.
        itinerary.passengers.forEach { pnrPassenger ->
            val passengerItem = FullPassengerData(pnrPassenger)
            itinerary.trips.forEach { trip ->
                passengerItem.legPassengerList[trip.sequence] = arrayListOf()
                trip.legs.forEach { leg ->
                    leg.passengers.firstOrNull { it?.id == pnrPassenger.id }?.let {
                        passengerItem.legPassengerList[trip.sequence]?.add(Pair(leg.flight.id, it))
                    }
                }
            }
            passengers.add(passengerItem)
        }




        // Only the passenger whose PNR-level id equals paxId is carried into the coroutine.
        val data = passengers.firstOrNull { it.pnrPassenger.id == paxId } ?: return
        this.paxId = paxId

        // Everything after this point runs off the main thread, including the analytics call and
        // all field writes.
        viewModelScope.launch(Dispatchers.IO) {
            // If no trip holds the flight, the coroutine ends without posting on loadingEvents.
            val trip = itinerary.findTripByFlightId(flightId) ?: return@launch
            val flightType = itinerary.getFlightType()

            // The connecting flag compares the current trip's leg count with 1. If there is no
            // current trip, null != 1 is true, so the flag is reported as connecting.
            AnalyticsTask
                .Builder()
                .setFlowType(AnalyticsTask.FlowType.TRIPS)
                .setPageType(AnalyticsTask.PageType.APP)
                .setDepartureDate(itinerary.getFirstLegDate())
                .setFlightSearchType(flightType)
                .setTicketNumber(itinerary.joinPassengerKeys())
                .setConnecting(itinerary.getCurrentTrip()?.legs?.size != 1)
                .apply { flightNumber = itinerary.getTripKey() }
                .setPaxType(
                    adults = itinerary.countAdults(),
                    children = itinerary.countChildren(),
                    infants = itinerary.countInfants()
                )
                .setDnRDates(
                    flightType = flightType,
                    date = trip.legs.firstOrNull()?.departure?.getScheduleDateTime()?.toLocalDate(),
                    returnDate = trip.legs.lastOrNull()?.arrival?.getScheduleDateTime()?.toLocalDate()
                )
                .setFlightSearchOnD(
                    _class = cabinClassRepository
                        .getNullableLegCabinClassLabel(
                            leg = trip.legs.firstOrNull(),
                            englishName = false
                        ),
                    flightType = flightType,
                    ondPairs = listOf(
                        Pair(
                            trip.legs.firstOrNull()?.origin?.iata ?: "",
                            trip.legs.lastOrNull()?.resolveAirport()?.iata ?: ""
                        )
                    )
                )
                .setCheckinState(
                    state = CheckinStateUtils.resolveCheckinState(
                        trip = itinerary.getCurrentTrip(),
                        leg = itinerary.getNextUpcomingLeg(),
                        statusTypesRepository = statusTypesRepository,
                        cabinClassRepository = cabinClassRepository
                    )
                )
                .setPnr(itinerary.pnr)
                .build()
                .trackState(AnalyticsTask.State.PASSENGERS_SCREEN)

            // All cutoff checks below compare scheduled times against this single UTC instant.
            val now = LocalDateTime.now(ZoneOffset.UTC)

            // Requires the trip to have at least one leg, because last() throws
            // NoSuchElementException on an empty list.
            val isPreDepartureChangeEnabled =
                trip.legs.last().departure.scheduled.isAfter(now)
            // Statuses are uppercased with Locale.US so the check does not depend on the device
            // language's case rules. One matching leg is enough.
            val isCheckinAvailable =
                trip.legs.map { it.status.uppercase(Locale.US) }.any { it == "HK" || it == "KK" || it == "RR"}

            var isCheckinEnabled = false
            var isCheckinNoticeVisible = false
            var isSpecialMealAvailable = false

            // When the trip's last leg has already departed, all three flags stay false.
            if (isPreDepartureChangeEnabled) {
                // Three conditions must all hold: a qualifying leg status, the next upcoming leg
                // of the whole itinerary still departing after now plus otherMealCutoffMinutes,
                // and a non-RESIDENCE class of service on the requested flight. For example, with
                // a 14:00 departure and a 1440-minute cutoff, it is true only before 14:00 the day
                // before. The == true makes a missing upcoming leg count as false.
                isSpecialMealAvailable = isCheckinAvailable &&
                        (itinerary.getNextUpcomingLeg()
                            ?.departure
                            ?.getScheduleDateTime()
                            ?.minusMinutes(commonStorage.otherMealCutoffMinutes.toLong())
                            ?.isAfter(now) == true) && (
                        cabinClassRepository.getClassOfServiceType(
                        airlineIata = trip.findLegByFlightId(flightId).flight.airline.iata,
                        cabinCode = trip.findLegByFlightId(flightId).flight.classOfService
                    ) != ClassOfServiceType.RESIDENCE)

                // The same window test as for meals, but using wchrCutoffMinutes and without the
                // class-of-service condition.
                isCheckinNoticeVisible = isCheckinAvailable &&
                        itinerary.getNextUpcomingLeg()?.departure
                            ?.getScheduleDateTime()
                            ?.minusMinutes(commonStorage.wchrCutoffMinutes.toLong())?.isAfter(now) == true
                // Set regardless of leg status, as long as the last leg is still ahead.
                isCheckinEnabled = true
            }

            // True only when every leg's airline code is "EY". This gates the hand-baggage row at
            // extraBaggageVisible.
            val showExtraBaggage =
                trip.legs.all { ly -> ly.flight.airline.iata == "EY" }

            // The requested flight's leg supplies the cabin code used for the per-piece weights
            // and for the cabin label.
            val leg = trip.findLegByFlightId(flightId)
            val pnrPassenger = data.pnrPassenger
            // The passenger's (flight id, leg record) pairs for this trip. It is null only if the
            // trip sequence has no entry.
            val passengers = data.legPassengerList[trip.sequence]
            val seats = mutableListOf<String>()
            val baggage = mutableListOf<String>()
            var handBaggage = ""
            // One class of service, taken from the requested leg, is applied to the baggage text
            // of every leg record.
            val passengerCos = cabinClassRepository.getClassOfServiceType(
                airlineIata = leg.flight.airline.iata,
                cabinCode = leg.flight.classOfService
            )
            // Each pair is assumed non-null. Seats and baggage lines accumulate across legs, while
            // handBaggage is overwritten, so the last leg record wins.
            passengers?.map { it!!.second }
                ?.forEach { passenger ->
                    passenger.seat?.number?.let(seats::add)

                    var passengerBaggage: String? = passenger.bagAllowance
                    // Bus legs, compared case-insensitively, borrow the allowance from the first
                    // non-bus leg of the trip for the same passenger id. If there is none, it
                    // becomes null and shows as "-".
                    if (leg.type.value.equals(Leg.Type.bus.value, true)) {
                        passengerBaggage = trip.legs.firstOrNull {
                            !it.type.value.equals(
                                Leg.Type.bus.value,
                                true
                            )
                        }?.passengers?.firstOrNull {
                            it?.id == passenger.id
                        }?.bagAllowance
                    }

                    // Null or "NIL" (any case) shows "-". "2PC" strips non-digits to "2" and, in
                    // economy, gives "2 x 23" plus the weight unit. "30K" drops the trailing K and
                    // gives "30" plus the unit. Any other value is shown unchanged. The "PC" test
                    // is case-sensitive. The checked-baggage label then follows in parentheses.
                    baggage.add(
                        (passengerBaggage
                            ?.takeIf { !it.equals("NIL", true) }
                            ?.let { weight ->
                                if (weight.contains("PC")) {
                                    // piece-based allowance: piece count times the per-piece weight of the cabin
                                    "${weight.replace(
                                        "\\D+".toRegex(),
                                        ""
                                    )} x ${if (passengerCos == ClassOfServiceType.ECONOMY) "23" else "32"}${stringProvider
                                        .getLocaleString(R.string.trip_details_baggage_weight)}"
                                } else if (weight.last() == 'K') {
                                    // substring drops only the final 'K', so "30K" becomes "30"
                                    // before the unit string is appended.
                                    weight.substring(0, weight.length - 1)
                                        .plus(stringProvider.getLocaleString(R.string.trip_details_baggage_weight))
                                } else {
                                    // Values that match neither pattern pass through untouched,
                                    // with no unit added.
                                    weight
                                }
                            } ?: "-")

                                + " (" + stringProvider
                            .getLocaleString(R.string.trip_details_passengers_screen_checkin_baggage_label_text) + ")"

                                + (passenger.extraBagAllowance
                            ?.let { allowance ->
                                val groupedAllowance = mutableMapOf<ExtraBag, Int>()
                                // Identical bags are counted using ExtraBag's equality.
                                // mutableMapOf keeps first-seen order, so the output follows the
                                // order in which bags first appear.
                                allowance.forEach {
                                    if (groupedAllowance.containsKey(it)) {
                                        groupedAllowance[it] = groupedAllowance.getValue(it) + 1
                                    } else {
                                        groupedAllowance[it] = 1
                                    }
                                }

                                // For two equal 23 bags and one 32 bag, the builder yields " + 2x
                                // 23<unit> + 32<unit>". Removing the leading space leaves "+ 2x
                                // 23<unit> + 32<unit>", which is placed on a new line with the
                                // extra-baggage label.
                                val message = StringBuilder()
                                groupedAllowance.entries
                                    .forEach {
                                        message
                                            .append(" + ")
                                            .also { strb ->
                                                if (it.value > 1) {
                                                    // A count appears only for repeated bags. A single
                                                    // bag shows just its weight.
                                                    strb.append(it.value).append("x ")
                                                }
                                            }
                                            .append(it.key.weight).append(
                                                stringProvider
                                                    .getLocaleString(R.string.trip_details_baggage_weight)
                                            )
                                    }

                                // An empty list gives "" so that no stray newline or label is
                                // added.
                                if (allowance.isNotEmpty()) {
                                    "\n${message.toString()
                                        .removePrefix(" ")} (${stringProvider
                                        .getLocaleString(R.string.trip_details_passengers_screen_extra_baggage_label_text)})"
                                } else {
                                    ""
                                }
                            } ?:
                            ""
                                )
                    )
                    // A line is written only when both count and weight are positive, and a
                    // missing weight counts as 0. Cabin bags of 1×7 and personal items of 1×3 give
                    // "1x 7<unit> (cabin label)\n+1x 3<unit> (personal label)". Without the bags
                    // line, the personal line starts the text with "+".
                    handBaggage = (passenger.handBagAllowance?.let {
                        val result = StringBuilder()
                        val bags = it.bags
                        if (bags != null) {
                            val bagsCount = bags.count.toInt()
                            val bagsWeight = bags.weight?.toInt() ?: 0
                            if (bagsCount > 0 && bagsWeight > 0) {
                                result.append("${bagsCount}x ${bagsWeight}${stringProvider.getLocaleString(R.string.trip_details_baggage_weight)}")
                                    .append(" (${stringProvider.getLocaleString(R.string.trip_details_passengers_screen_cabin_baggage_label_text)})")
                            }
                        }
                        val personalItems = it.personalItems
                        if (personalItems != null) {
                            val personalCount = personalItems.count.toInt()
                            val personalWeight = personalItems.weight?.toInt() ?: 0
                            if (personalCount > 0 && personalWeight > 0) {
                                // The newline is added only when a cabin-bag line already exists,
                                // so the text never starts with a blank line.
                                if (result.isNotEmpty()) result.append("\n")
                                result.append("+${personalCount}x ${personalWeight}${stringProvider.getLocaleString(R.string.trip_details_baggage_weight)}")
                                    .append(" (${stringProvider.getLocaleString(R.string.trip_details_passengers_screen_personal_items_label_text)})")
                            }
                        }
                        result.toString()
                    } ?: "")
                        .localizeNumbers(appPersistedStorage.locale)

                    // Last leg record wins, as noted on the field.
                    extraBaggageNoticeVisible.set(passenger.hasPriorityAccess == true)
                }

            // joinToString's default ", " separator joins seats from all legs, for example "12A,
            // 30C".
            val seatsLabel = if (seats.isEmpty()) "-" else seats.joinToString()

            // Only the first leg record's line is shown. An empty list gives "" rather than "-".
            val baggageLabel = baggage
                .firstOrNull()
                ?.localizeNumbers(appPersistedStorage.locale)
                .orEmpty()

            // title translated for the current app language, falls back to the raw title
            var title = pnrPassenger.title ?: ""
            // The Locale is built from the locale string persisted on the translations
            // repository's storage.
            val titleEntry: TitlesTranslation.Entry? = titlesTranslationRepository.titlesTranslationStorage.findTranslation(
                Locale(titlesTranslationRepository.appPersistedStorage.locale),
                title
            )
            titleEntry?.name?.let { title = it }
            // The translated or raw title is prefixed to the formatted passenger name with a
            // single space.
            this@PassengerViewViewModel.fullName.set(
                "$title " +
                        multiLanguageHelper.formatPassengerName(pnrPassenger)
            )
            this@PassengerViewViewModel.passengerId.set(pnrPassenger.id)

            this@PassengerViewViewModel.baggage.set(baggageLabel)
            this@PassengerViewViewModel.seats.set(seatsLabel)
            // The cabin label is taken from the requested flight's leg only.
            this@PassengerViewViewModel.cabinClass.set(
                cabinClassRepository.getLegCabinClassLabel(
                    leg,
                    true
                )
            )
            infantWarningVisible.set(pnrPassenger.type == Passenger.Type.infant
                    && passengers?.firstOrNull()?.second?.specialMealRequest == null)
            // Kept separate from the warning flag so that infant-specific layout can react even
            // when a meal is requested.
            isInfant.set(pnrPassenger.type == Passenger.Type.infant)
            extraBaggageVisible.set(handBaggage.isNotEmpty() && showExtraBaggage)
            this@PassengerViewViewModel.extraBaggage.set(handBaggage)
            checkinEnabled.set(isSpecialMealAvailable)
            checkinNotice.set(isCheckinNoticeVisible)
            hasCheckin.set(isCheckinEnabled)

            // The meal is read from the first leg record only. A missing request shows the
            // translated standard-meal label.
            val meal = passengers?.firstOrNull()?.second?.specialMealRequest
            if (meal != null) {
                this@PassengerViewViewModel.meal.set(mealsTranslationRepository.translate(meal))
            } else {
                this@PassengerViewViewModel.meal.set(stringProvider.getLocaleString(R.string.edit_pax_meal_type_standard))
            }
            // Set unconditionally with a leading space, so the suffix is present even for the
            // standard meal.
            mealRequested.set(" " + stringProvider.getLocaleString(R.string.edit_pax_cell_requested_word_for_meal))

            // Adults and children differ only in their label and icon. Types other than these
            // three leave the label, icon and wheelchair fields at their defaults.
            when (pnrPassenger.type) {
                Passenger.Type.adult -> {
                    // The frequent-flyer number, if non-empty, is appended after a slash.
                    paxTypeLabel.set(
                        buildPassengerLabel(
                            this@PassengerViewViewModel,
                            R.string.edit_pax_adult_label,
                            pnrPassenger.frequentFlyer?.number
                        )
                    )
                    passengerIcon.set(R.drawable.ic_passenger_adullt)
                    // Only the first leg record's wheelchair request is considered. Without one,
                    // the cell keeps its default title and an empty suffix.
                    passengers?.firstOrNull()?.second?.wheelchairRequest?.let {
                        wheelchairRequest.set(wheelchairTranslationRepository.translate(it.code))
                        wheelchairRequested.set(" " + stringProvider.getLocaleString(R.string.edit_pax_cell_requested_word_for_wheelchair))
                    }
                }
                Passenger.Type.child -> {
                    paxTypeLabel.set(
                        buildPassengerLabel(
                            this@PassengerViewViewModel,
                            R.string.edit_pax_child_label,
                            pnrPassenger.frequentFlyer?.number
                        )
                    )
                    passengerIcon.set(R.drawable.ic_passenger_child)
                    passengers?.firstOrNull()?.second?.wheelchairRequest?.let {
                        wheelchairRequest.set(wheelchairTranslationRepository.translate(it.code))
                        wheelchairRequested.set(" " + stringProvider.getLocaleString(R.string.edit_pax_cell_requested_word_for_wheelchair))
                    }
                }
                Passenger.Type.infant -> {
                    // The infant record is looked up by the same passenger id, and its formatted
                    // name becomes the label suffix.
                    val infant = itinerary.findInfantById(pnrPassenger.id)
                    paxTypeLabel.set(
                        buildPassengerLabel(
                            this@PassengerViewViewModel,
                            R.string.edit_pax_infant_label,
                            multiLanguageHelper.formatPassengerName(infant)
                        )
                    )
                    passengerIcon.set(R.drawable.ic_passenger_infant)
                    // Overrides the seat label set earlier, because this branch runs after the
                    // seats were written.
                    this@PassengerViewViewModel.seats.set("N/A")
                }
                else -> {
                }
            }
            // postValue is used because this code runs on the IO dispatcher. Observers receive it
            // only after every field above has been set.
            loadingEvents.postValue(Event(true))
        }

    }

    /**
     * Runs on viewModelScope's default dispatcher. The first callback reruns the full load with
     * the stored paxId, and the second only posts the loading event.
     */
    @ExperimentalStdlibApi
    fun refreshItinerary(pnr: String, flightId: String) {
        viewModelScope.launch {
            itineraryRepository.refreshItinerary(
                pnr,
                { loadPassengerDetails(pnr, flightId, this@PassengerViewViewModel.paxId) },
                { loadingEvents.postValue(Event(true)) }
            )
        }
    }

    companion object {
        /**
         * Example: a label of "Adult" with argument "12345" yields "Adult/12345". A null or empty
         * argument yields the label alone. The model is passed in because the function has no
         * instance access to stringProvider.
         */
        private fun buildPassengerLabel(model: PassengerViewViewModel, resId: Int, arg: String?) =
            StringBuilder(model.stringProvider.getLocaleString(resId)).apply {
                arg?.takeIf { it.isNotEmpty() }?.let {
                    append("/")
                    append(it)
                }
            }.toString()

    }
}
