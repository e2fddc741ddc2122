/*
 * Drives a staff travel flight load screen. It loads a flight's details by id into
 * flightInfoLiveData, and turns a FlightInfo into two lists of recycler rows: cabin load rows in
 * flightLoadItems and per-passenger rows in passengerItems. Loading by id is throttled by the time
 * of the last accepted request and the stored refresh interval, and each accepted request swaps
 * the mediator's single source. Row building runs in viewModelScope and takes labels from
 * stringProvider and the cabin class repository. It depends on selectedFilter holding the wanted
 * PNR beforehand, and on available seats summed per class of service.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.getFlightInfo
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.localizeNumbers
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.LocalizationInfoProvider
import com.ixrerex.android.etihad.freamwork.utils.SpannableStringCreator
import com.ixrerex.android.etihad.freamwork.utils.TypefaceProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadGraphs
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadNumbers
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelCheckIn
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelSeat
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Extends BaseViewModel typed with BackNavigation, so the only navigation posted here is back
 * navigation through postNavigation.
 */
class StaffTravelViewModel(
    val stringProvider: StringProvider,
    private val itineraryRepository: ItineraryRepository,
    private val typefaceProvider: TypefaceProvider,
    private val localizationInfoProvider: LocalizationInfoProvider,
    private val cabinClassRepository: CabinClassRepository,
    private val commonStorage: CommonStorage,
    private val appPersistedStorage: AppPersistedStorage

) : BaseViewModel<BackNavigation>() {

    /**
     * Cabin load rows, set only for flights whose airline IATA code is EY; for other airlines it
     * keeps whatever it held before.
     */
    var flightLoadItems: MutableLiveData<ArrayList<RvModelBase>> = MutableLiveData()
    /**
     * Passenger rows, rebuilt in full on each fetchDetails(FlightInfo) call, one per passenger
     * that passes the class and PNR checks.
     */
    var passengerItems: MutableLiveData<ArrayList<RvModelBase>> = MutableLiveData()
    /**
     * Results of fetchDetails(flightId), each wrapped in an Event; it is fed from at most one
     * repository source at a time.
     */
    var flightInfoLiveData = MediatorLiveData<Event<NetResult<FlightInfo>>>()

    /**
     * Toolbar back action; init configures the toolbar to show it.
     */
    override fun onBackClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    /**
     * Clock time of the last accepted request. LocalTime has no date, so after midnight the gap
     * from a request made before midnight is negative, which fails the range check and forces a
     * fresh request.
     */
    private var lastFetchTime: LocalTime? = null
    /**
     * Source currently added to flightInfoLiveData, kept so the next accepted fetch can remove it
     * before adding its own.
     */
    private var flightInfoSource: LiveData<*>? = null
    /**
     * Loads flight details by id. Example with an interval of 60: a call 30 seconds after the last
     * accepted one, with a value already posted, only shows loading; a call 90 seconds after, or
     * one made before any value has arrived, starts a new request and resets lastFetchTime.
     */
    fun fetchDetails(flightId: String) {
        viewModelScope.launch {
            // Within the refresh interval only a short loading state is shown instead of a new request
            if (lastFetchTime != null
                && lastFetchTime!!.until(
                    LocalTime.now(),
                    ChronoUnit.SECONDS
                ).let { it >= 0 && it <= commonStorage.flightLoadRefreshIntervalSeconds }
                && flightInfoLiveData.value != null
            ) {
                // The 3000 ms pause gives visible feedback for the refresh without any network
                // request; the same coroutine clears the loading flag afterwards.
                setLoading(true)
                delay(3000)
                setLoading(false)
            } else {
                // Stamped when the request starts, not when it finishes, so the interval counts
                // from the start.
                lastFetchTime = LocalTime.now()
                // The liveData builder runs its block only once the LiveData becomes active, which
                // here happens only while flightInfoLiveData itself has an active observer.
                val flightInfoData = liveData { getFlightInfo(itineraryRepository, flightId) }
                // Each fetch that goes past the cache check replaces the previous source with the
                // repository's LiveData; the observer forwards its results into flightInfoLiveData.
                flightInfoSource?.let { flightInfoLiveData.removeSource(it) }
                flightInfoSource = flightInfoData
                // Each emission is wrapped in a new Event before it becomes the mediator's value.
                flightInfoLiveData.addSource(flightInfoData) {
                    // The cast is unchecked at runtime because of type erasure.
                    @Suppress("UNCHECKED_CAST")
                    flightInfoLiveData.value = Event(it as NetResult<FlightInfo>)
                }
            }
        }
    }

    /**
     * Sets the localized toolbar title and shows the back action that onBackClicked handles.
     */
    init {
        toolbarHelper.title.set(
            stringProvider.getLocaleString(R.string.staff_travel_toollbar_title_flight_load))
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    /**
     * Span that applies one fixed typeface, used to set numbers and seat text in the medium or
     * bold face inside formatted strings.
     */
    class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        /**
         * Setting the typeface here as well as in updateDrawState means text is measured with the
         * same face it is drawn in.
         */
        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

    /**
     * Builds both row lists from one FlightInfo. Load rows are made only for airline code EY;
     * passenger rows are made for any airline.
     */
    fun fetchDetails(flightInfo: FlightInfo) {
        viewModelScope.launch {
            if (flightInfo.airline.iata == "EY") {
                val flightLoadList = arrayListOf<RvModelBase>()

                // Weights come from the first repository entry whose airline matches
                // case-insensitively. first throws NoSuchElementException if there is none, and
                // the later weight lookups throw the same way for a cabin code missing from it.
                val weights =
                    cabinClassRepository.cabinClassList.first { it.airline.equals(flightInfo.airline.iata, ignoreCase = true) }
                // Airline code followed by flight number, e.g. EY and 101 give EY101.
                val flightCode = "${flightInfo.airline.iata}${flightInfo.flightNumber}"


                flightInfo.cabins?.let {
                    val item = RvModelFlightLoadNumbers(
                        flightCode,
                        it.map { cabin ->
                            val cabinName = cabinClassRepository.getCabinClassLabel(
                                flightInfo.airline.iata,
                                cabin.code
                            )
                            // Each count is turned into text and passed through localizeNumbers
                            // with the stored locale before display.
                            val total = cabin.seats.authorized
                                .toString()
                                .localizeNumbers(appPersistedStorage.locale)
                            val booked = cabin.seats.booked
                                .toString()
                                .localizeNumbers(appPersistedStorage.locale)
                            val checkedIn = cabin.seats.checkedIn
                                .toString()
                                .localizeNumbers(appPersistedStorage.locale)
                            val seatForCheckIn = cabin.seats.available
                                .toString()
                                .localizeNumbers(appPersistedStorage.locale)
                            RvModelFlightLoadNumbers.Numbers(
                                cabin.code,
                                cabinName,
                                total,
                                booked,
                                checkedIn,
                                seatForCheckIn
                            )
                        }.map { numbers ->
                            weights.values.first { it.code.equals(numbers.cabinCode, ignoreCase = true) }.weight to numbers
                        }.sortedWith { left, right ->
                            compareValues(left.first, right.first)
                        }.map {
                            // The pairs were sorted by weight ascending, and reversed() then puts
                            // the heaviest cabin first, e.g. weights 3, 1, 2 end up ordered 3, 2,
                            // 1.
                            it.second
                        }.reversed(),
                        stringProvider.getLocaleString(R.string.staff_travel_label_capacity),
                        stringProvider.getLocaleString(R.string.staff_travel_label_booked),
                        stringProvider.getLocaleString(R.string.staff_travel_label_checked_in),
                        stringProvider.getLocaleString(R.string.staff_travel_label_seats_for_check_in),
                        stringProvider.getLocaleString(R.string.booking_screen_class_type_first),
                        stringProvider.getLocaleString(R.string.booking_screen_class_type_business),
                        stringProvider.getLocaleString(R.string.booking_screen_class_type_economy)

                    )
                    // Added only when cabins is non-null, so a flight without cabin data gets no
                    // numbers row.
                    flightLoadList.add(item)
                }
                // Medium-face span reused for every capacity figure in the graph rows.
                val mediumTypeface: Typeface = typefaceProvider.mediumTypeface

                val typefaceSpanList = listOf<Any>(
                    CustomTypefaceSpan(mediumTypeface)
                )


                flightInfo.cabins?.let {
                    val item = RvModelFlightLoadGraphs(
                        flightCode,
                        it.map { cabin ->
                            val percentageOfCheckIn = if (cabin.seats.authorized > 0) cabin.seats.checkedIn * 100 / cabin.seats.authorized else 0
                            // Both percentages use integer division and round down, e.g. 45
                            // checked in of 120 authorized gives 4500 / 120 = 37. Zero authorized
                            // seats gives 0 instead of dividing by zero.
                            val percentageOfBooked = if (cabin.seats.authorized > 0) cabin.seats.booked * 100 / cabin.seats.authorized else 0
                            // The trailing slashes join three counts into one text, e.g. 45/80/40
                            // for checked in, booked and available.
                            val checkedIn = (cabin.seats.checkedIn
                                .toString() + "/")
                                .localizeNumbers(appPersistedStorage.locale)
                            val booked = (cabin.seats.booked
                                .toString() + "/")
                                .localizeNumbers(appPersistedStorage.locale)
                            val seatForCheckIn = cabin.seats.available.toString()
                                .localizeNumbers(appPersistedStorage.locale)
                            val capacity = cabin.seats.authorized
                                .toString()
                                .localizeNumbers(appPersistedStorage.locale)
                            val sp = SpannableStringCreator()
                            sp.append(capacity, typefaceSpanList)
                            // The capacity figure, set in the medium face, is passed as a spanned
                            // argument to the capacity format string.
                            val totalStr =
                                stringProvider.getSpannedString(
                                    R.string.staff_travel_capacity_format,
                                    sp.build()
                                )
                            val cabinName = cabinClassRepository.getCabinClassLabel(
                                flightInfo.airline.iata,
                                cabin.code
                            )
                            RvModelFlightLoadGraphs.Numbers(
                                cabin.code,
                                cabinName,
                                checkedIn + booked + seatForCheckIn,
                                percentageOfCheckIn,
                                percentageOfBooked,
                                totalStr
                            )
                        }.map { numbers ->
                            weights.values.first { it.code.equals(numbers.cabinCode, ignoreCase = true) }.weight to numbers
                        }.sortedWith { left, right ->
                            compareValues(left.first, right.first)
                        }.map {
                            // Unlike the numbers row, the graph rows keep ascending weight order,
                            // so the lightest cabin comes first.
                            it.second
                        },
                        stringProvider.getLocaleString(R.string.staff_travel_label_checked_in),
                        stringProvider.getLocaleString(R.string.staff_travel_label_booked),
                        stringProvider.getLocaleString(R.string.staff_travel_label_seats_for_check_in),

                        )
                    flightLoadList.add(item)
                }

                // Set in one assignment after both rows are built; assigning value directly works
                // because viewModelScope runs on the main thread.
                flightLoadItems.value = flightLoadList
            }

            val passengerList = arrayListOf<RvModelBase>()
            // A missing staff priority list yields no passenger rows, but passengerItems is still
            // set, to an empty list.
            val passengers = flightInfo.staffPriority ?: arrayListOf()

            val cabins = flightInfo.cabins
            // Available seats are summed per class of service over cabins mapped by cabin name,
            // e.g. two economy cabins with 12 and 8 available give 20. A null cabins list gives 0
            // for every class.
            val economyNumber = cabins?.filter {
                 cabinClassRepository.getClassOfServiceType(
                     flightInfo.airline.iata,
                     it.name
                 ) == ClassOfServiceType.ECONOMY
            }?.sumBy {
                it.seats.available
            }?:0

            val businessNumber = cabins?.filter {
                cabinClassRepository.getClassOfServiceType(
                    flightInfo.airline.iata,
                    it.name
                ) == ClassOfServiceType.BUSINESS
            }?.sumBy {
                it.seats.available
            }?:0
            val firstNumber = cabins?.filter {
                cabinClassRepository.getClassOfServiceType(
                    flightInfo.airline.iata,
                    it.name
                ) == ClassOfServiceType.FIRST
            }?.sumBy {
                it.seats.available
            }?:0

            for (passenger in passengers) {

                // A passenger whose booking class maps to no class of service is skipped and
                // produces no row.
                val classOfService = cabinClassRepository.getClassOfServiceType(
                    flightInfo.airline.iata,
                    passenger.bookingClass
                ) ?: continue

                // Only passengers whose PNR equals selectedFilter get a row, so the filter must be
                // set before this method runs.
                if (passenger.pnr != selectedFilter) {
                    continue
                }

                // Trimmed so an empty first or last name leaves no stray space.
                val passengerName =
                    (passenger.firstName + " " + passenger.lastName).trim()

                // Passengers not yet checked in get a prompt row instead of priority details; the
                // arrow text flips for right-to-left layouts.
                if (!passenger.checkedIn) {
                    val noCheckinText =
                        stringProvider.getLocaleString(R.string.staff_travel_label_check_in_to_see_priority)
                    val arrow = if (localizationInfoProvider.isRtl) {
                        "<-"
                    } else {
                        "->"
                    }
                    passengerList.add(
                        RvModelStaffTravelCheckIn(
                            passengerName,
                            noCheckinText,
                            arrow
                        )
                    )
                } else {
                    // Total available seats across the three classes; boarding priority is judged
                    // against this figure.
                    val totalSeats = economyNumber + businessNumber + firstNumber

                    // Cutoff for boarding chances, e.g. 10 available seats and a reserved number
                    // of 2 give 8.
                    val minUpgradeListNumber = totalSeats - commonStorage.flightLoadReservedNumberForChances
                    // A passenger without a priority is placed one past the cutoff, which yields
                    // Low.
                    val boardingPriorityNumber = if(passenger.priority != null) {
                        passenger.priority!!
                    }else{
                        minUpgradeListNumber + 1
                    }

                    // A passenger who already has a seat always gets High. Otherwise priority is
                    // compared with the cutoff: with a cutoff of 8, priority 5 is High, 8 is
                    // Medium and 9 is Low.
                    val boardingChances = if(passenger.seat.isNullOrEmpty()) {
                        when {
                            boardingPriorityNumber > minUpgradeListNumber -> {
                                RvModelStaffTravelSeat.BoardingChances.Low
                            }
                            boardingPriorityNumber == minUpgradeListNumber -> {
                                RvModelStaffTravelSeat.BoardingChances.MEDIUM
                            }
                            boardingPriorityNumber < minUpgradeListNumber -> {
                                RvModelStaffTravelSeat.BoardingChances.HIGH
                            }
                            else -> {
                                // A when without a subject used as a value must have an else
                                // branch; the three comparisons above already cover every Int.
                                RvModelStaffTravelSeat.BoardingChances.Low
                            }
                        }
                    }else{
                        RvModelStaffTravelSeat.BoardingChances.HIGH
                    }


                    val isEligibleForUpgrade: Boolean
                    // Upgrade room is the available seats in higher classes: business plus first
                    // for economy, and first for business. Any other class cannot upgrade and gets
                    // 0.
                    val upgradePriorityNumber = when (classOfService) {
                        ClassOfServiceType.ECONOMY -> {
                            isEligibleForUpgrade = true
                            businessNumber + firstNumber
                        }
                        ClassOfServiceType.BUSINESS -> {
                            isEligibleForUpgrade = true
                            firstNumber
                        }
                        else -> {
                            isEligibleForUpgrade = false
                            0
                        }
                    }
                    // A missing upgrade priority also falls one past the room, which yields Low.
                    val finalUpgradePriorityNumber = if(passenger.upgradePriority != null) {
                        passenger.upgradePriority!!
                    }else{
                        upgradePriorityNumber + 1
                    }

                    // Room larger than the passenger's position gives High, equal gives Medium,
                    // otherwise Low. With room 4, upgrade priority 2 is High, 4 is Medium and 5 is
                    // Low.
                    val upgradeChances = if (isEligibleForUpgrade) {
                        when {
                            upgradePriorityNumber > finalUpgradePriorityNumber -> {
                                RvModelStaffTravelSeat.UpgradeChances.HIGH
                            }
                            upgradePriorityNumber == finalUpgradePriorityNumber -> {
                                RvModelStaffTravelSeat.UpgradeChances.MEDIUM
                            }
                            else -> {
                                RvModelStaffTravelSeat.UpgradeChances.Low
                            }
                        }
                    } else {
                        RvModelStaffTravelSeat.UpgradeChances.Low
                    }


                    // Bold span shared by the priority figures and the seat label of this row.
                    val boldTypeface: Typeface = typefaceProvider.boldTypeface

                    val typefaceSpanList = listOf<Any>(
                        CustomTypefaceSpan(boldTypeface)
                    )

                    // Shows the passenger's own priority, or the flight's list total when none is
                    // set, in bold and formatted against total available seats.
                    val priorityTotalString = (passenger.priority
                        ?: flightInfo.staffPriorityListTotal).toString()
                        .localizeNumbers(appPersistedStorage.locale)
                    val sbPriority = SpannableStringCreator()
                    sbPriority.append(priorityTotalString, typefaceSpanList)
                    val priorityLabel = stringProvider.getSpannedString(
                        R.string.flight_load_priority_format,
                        sbPriority.build(),
                        totalSeats.toString().localizeNumbers(appPersistedStorage.locale)
                    )

                    // Same scheme for upgrade priority, but formatted against the upgrade room
                    // rather than total seats.
                    val upgradePriorityTotalString = (passenger.upgradePriority
                        ?: flightInfo.staffUpgradeListTotal).toString()
                        .localizeNumbers(appPersistedStorage.locale)

                    val sbUpgradePriority = SpannableStringCreator()
                    sbUpgradePriority.append(upgradePriorityTotalString, typefaceSpanList)
                    val priorityUpgradeLabel = stringProvider.getSpannedString(
                        R.string.flight_load_priority_format,
                        sbUpgradePriority.build(),
                        upgradePriorityNumber.toString().localizeNumbers(appPersistedStorage.locale)
                    )


                    // Pairs the seat with the localized class name, e.g. 12A followed by the
                    // economy label; it is null when no seat is assigned.
                    val seatLabelValue = if (!passenger.seat.isNullOrEmpty()) {
                        val seat = "${passenger.seat} ${
                            stringProvider.getLocaleString(
                                classOfService.resValue
                            )
                        }"
                        val seatNumber = SpannableStringCreator()
                        seatNumber.append(seat, typefaceSpanList)
                        seatNumber.build()
                    } else {
                        null
                    }

                    // The upgrade flag needs all three: a class that allows upgrades, the
                    // passenger marked eligible, and not already upgraded.
                    passengerList.add(
                        RvModelStaffTravelSeat(
                            passengerName,
                            isEligibleForUpgrade && passenger.eligibleForUpgrade && !passenger.upgraded,
                            boardingChances,
                            upgradeChances,
                            seatLabelValue,
                            stringProvider.getLocaleString(boardingChances.textId),
                            priorityLabel,
                            stringProvider.getLocaleString(upgradeChances.textId),
                            priorityUpgradeLabel,
                            stringProvider.getLocaleString(R.string.staff_travel_label_boarding_priority),
                            stringProvider.getLocaleString(R.string.staff_travel_label_upgrade_priority),
                            stringProvider.getLocaleString(R.string.staff_travel_seat_label)
                        )
                    )
                }
            }
            // Replaces the whole passenger list, even when no passenger passed the checks.
            passengerItems.value = passengerList
        }
    }

    /**
     * PNR that decides which passengers get rows. It is read only while rows are built, so a
     * change takes effect only after fetchDetails(FlightInfo) runs again.
     */
    var selectedFilter = ""

}
