/*
 * Holds the state of the flight search form (route, dates, passengers, cabin, filters) and of the
 * multi-city legs, for Compose screens and LiveData observers. Most route and date changes store a
 * fresh SearchData copy through setSearchData, but trip type and passenger updates assign to
 * fields of the current SearchData instead. Airport data comes from suspend calls on
 * resourceKit.airportRouteMapProvider; route changes such as a swap can reset passengers to one
 * adult in economy and reload the allowed passenger types through loadFlightData. For calendar
 * pricing, updateCalendarConfig picks the route's pricing config, and fetchCalendarPrices then
 * uses that config to build a price request whose results land in calendarPricesResource.
 * Multi-city legs live in multiCityTrips, are edited by index, have date clashes removed by
 * clearDuplicateMultiCityDates and are checked by validateMultiCityTrips.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.base.CalendarHelper
import com.ey.model.api.Resource
import com.ey.model.feature.calendar.CalendarData
import com.ey.model.feature.calendar.PricePerDay
import com.ey.model.feature.calendar.PriceRequest
import com.ey.model.feature.home.OriginAirportResponse
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.model.feature.search.PaxClassData
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.enums.CabinType
import com.ey.model.feature.search.enums.CampaignType
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.search.enums.TripType
import com.ey.model.feature.search.recent_search.PopularAndNewDestinations
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.domain.repository.search.PaxClassRepository
import com.ixrerex.android.etihad.domain.repository.trips.ManageJourneyRepository
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.calender.components.FilterState
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.DestinationListItem
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.HeaderAirportListItem
import com.ixrerex.android.etihad.presentation.viewmodel.common.EyCommonViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * The lint suppression covers state holders that wrap mutable collections, such as paxLangKeys
 * holding a LinkedHashMap that getPaxLangKeys hands out for in-place edits.
 */
@SuppressLint("MutableCollectionMutableState")
@HiltViewModel
class OnDSearchViewModel @Inject constructor(
    val resourceKit: ResourceKit,
    val paxClassRepository: PaxClassRepository,
    private val calendarHelper: CalendarHelper,
    val manageJourneyRepository: ManageJourneyRepository,
    private val adobeEventTracker: AdobeEventTracker,
) : EyCommonViewModel(adobeEventTracker) {

    val paxSummaryText = mutableStateOf("")
    /**
     * Starts at "1" to match the single adult that init puts into the passenger data.
     */
    val paxCountText = mutableStateOf("1")
    /**
     * A LinkedHashMap keeps the language keys in insertion order; getPaxLangKeys returns this held
     * map itself, not a copy.
     */
    private val paxLangKeys = mutableStateOf<Map<String, Int>>(LinkedHashMap())

    // Raised by the multi-city toolbar when edit mode cannot be left yet.
    val paxSelectionError = mutableStateOf(false)
    val paxClassData = mutableStateOf(PaxClassData(emptyList(), emptyList(), emptyList()))
    val paxClassSelection = mutableStateOf<Pair<String?, PaxType?>?>(null)
    val isPaxSelectionOpen = mutableStateOf(false)
    val searchData: MutableState<SearchData> = mutableStateOf(SearchData())
    val isSearchInProgress = mutableStateOf(false)
    private val calendarData = MutableStateFlow(CalendarData())
    val calendarDataFlow = calendarData.asStateFlow()
    val isEditing = MutableStateFlow(false)
    /**
     * This is the same MutableStateFlow object, not a read-only view, so holders of it can also
     * write; the same holds for the other "...Flow" aliases assigned without asStateFlow.
     */
    val isEditingFlow = isEditing
    val destinationSuggestions = MutableStateFlow<List<DestinationListItem>>(emptyList())
    val destinationSuggestionsFlow = destinationSuggestions
    val isEditingLiveData = MutableLiveData(false)
    val originAirportLiveData = MutableLiveData<Airport?>()
    val destinationAirportLiveData = MutableLiveData<Destination?>()
    val searchErrorLiveData = MutableLiveData<Map<String, String>?>()
    // Whether the multi-city search can be sent; the toolbar icon follows it.
    val analyticsLiveData = MutableLiveData(false)
    val isCalendarVisible = MutableStateFlow(false)
    val isCalendarVisibleFlow = isCalendarVisible
    val isCalendarLoading = MutableStateFlow(false)
    val isCalendarLoadingFlow = isCalendarLoading
    val popularAndNewDestinations = MutableStateFlow(PopularAndNewDestinations())
    val tripErrors = MutableStateFlow<Map<Int, Boolean>>(HashMap())
    val tripErrorsFlow = tripErrors
    val isTripListEmpty = MutableStateFlow(false)
    val isTripListEmptyFlow = isTripListEmpty
    /**
     * Starts as Loading; resetCalendarPrices replaces it with an empty Success.
     */
    val calendarPricesResource = MutableStateFlow<Resource<Map<LocalDate, PricePerDay>>>(Resource.Loading())
    val calendarPricesResourceFlow = calendarPricesResource.asStateFlow()
    val nearbyPricesResource = MutableStateFlow<Resource<Map<LocalDate, PricePerDay>>>(Resource.Loading())
    val nearbyPricesResourceFlow = nearbyPricesResource.asStateFlow()
    /**
     * Declared var because clearDuplicateMultiCityDates replaces it with a new list; anything
     * holding the old reference keeps the old list. It starts with two empty legs.
     */
    var multiCityTrips = mutableStateListOf<MultiCityTripData>(MultiCityTripData(), MultiCityTripData())
    val multiCityTripsBackup = mutableStateListOf<MultiCityTripData>(MultiCityTripData(), MultiCityTripData())
    val multiCityTripsScratch = mutableStateListOf<MultiCityTripData>()
    val multiCityTripFlow = MutableStateFlow(MultiCityTripData())
    val multiCityTripFlowReadOnly = multiCityTripFlow.asStateFlow()

    /** Whether the multi-city legs last passed validation (set by the multi-city screen). */
    val multiCityFlag = MutableStateFlow(false)
    val destinationAirportsResource = MutableStateFlow<Resource<PaxClassData>>(Resource.Loading())
    val destinationAirportsResourceFlow = destinationAirportsResource
    val departureDate = mutableStateOf<LocalDate?>(null)
    val returnDate = mutableStateOf<LocalDate?>(null)
    val calendarSelectionState = mutableStateOf<Pair<LocalDate?, LocalDate?>?>(null)

    //filter
    val filterState = mutableStateOf(FilterState(false, false, false, false))
    val isFilterApplied = mutableStateOf(false)

    val isDatePickerOpen = mutableStateOf(false)
    var nearbyOriginAirports: List<OriginAirportResponse>? = ArrayList()
    val passengerSelectionIndex = mutableStateOf(0)
    val childCount = mutableStateOf(0)
    var airportSearchResults: List<String> = ArrayList()
    var originAirportOptions: List<String> = ArrayList()
    /**
     * Starts with one default Airport; getOriginAirports overwrites it only when
     * nearbyOriginAirports is non-null.
     */
    var nearbyAirportList: MutableList<Airport> = arrayListOf(Airport())
    var lastSearchQuery: String = ""
    val isLoadingAirports = mutableStateOf(false)

    fun sendAdobeAnalytics(
        sendEvent: Boolean? = true,
        linkName: String,
        data: SearchData? = getSearchData(),
        linkLocation: String? = null,
        isTrackAction: Boolean? = false,
    ) {
        // Runs on the IO dispatcher and only sends when sendEvent is exactly true, so a null
        // sendEvent sends nothing; a null linkLocation falls back to the button location.
        viewModelScope.launch(Dispatchers.IO) {
            if (sendEvent == true) {
                adobeEventTracker.trackAction(
                    AdobeTrackActionModel(
                        linkName = linkName,
                        linkLocation = linkLocation ?: AdobeLinkLocation.BUTTON.value
                    ),
                    emptyMap()
                )
            }
        }
    }

    fun setCampaignType(campaignType: CampaignType) {
        searchData.value = searchData.value.copy(campaignType = campaignType)
    }

    fun setPaxCountText(text: String) {
        paxCountText.value = text
    }


    fun setPaxLangKeys(text: Map<String, Int>) {
        paxLangKeys.value = text
    }

    fun setSearchData(search: SearchData) {
        searchData.value = search
    }

    /**
     * With both dates present the trip becomes a round trip; otherwise it becomes one-way. On that
     * path, when the stored type is already ONE_WAY, passenger types tied to the destination
     * country are trimmed first. Example: language keys {adt: 2, b15: 1} to a GB destination leave
     * {adt: 2} and a count text of "2".
     */
    fun updateTripTypeForDates(departureDate: LocalDate?, returnDate: LocalDate?) {
        if (departureDate != null && returnDate != null) {
            getSearchData().tripType = TripType.ROUND_TRIP
        } else {
            // The country checks run only when the current trip type is already ONE_WAY, before it
            // is set again on the last line.
            if (getSearchData().tripType == TripType.ONE_WAY) {
                val code = getSearchData().destinationAirport?.countryCode
                if (code == "PH") {
                    if (getSearchData().paxData.containsKey(PaxType.OFW)) {

                        // For a PH destination, any OFW passenger resets the whole selection to
                        // one adult rather than removing only that type.
                        resetPaxToAdult()
                    }
                } else if (code == "GB") {
                    if (getSearchData().paxData.containsKey(PaxType.B15)) {
                        getPaxLangKeys().remove("lang_key_b15")
                        getSearchData().paxData =
                            getSearchData().paxData.minus(PaxType.B15)
                        // If B15 was the only passenger type, the sum is now 0, so the selection
                        // falls back to a single adult before the count text is rebuilt.
                        if (getPaxLangKeys().values.sum() == 0) {
                            resetPaxToAdult()
                        }
                        setPaxCountText(getPaxLangKeys().values.sum().toString())
                    }

                }
            }
            getSearchData().tripType = TripType.ONE_WAY
        }
    }

    fun clearStopOverRequest() {
        if (getSearchData().stopOverRequestInfo != null) {
            getSearchData().stopOverRequestInfo = null
        }
    }

    /**
     * Swaps origin and destination. The new origin is the origin-list airport whose code matches
     * the old destination. The new destination is looked up among routes served from that airport.
     * It returns true when the old origin is not such a route, leaving the destination null.
     * Calendar prices and data are cleared first, since they belong to the old route.
     */
    suspend fun swapAirportCode(): Boolean {
        val origin = getSearchData().originAirport
        val destination = getSearchData().destinationAirport
        var isOriginChange = false
        isLoadingAirports.value = true
        resetCalendarPrices()

        // With no matching origin airport, find yields null and the origin is cleared.
        setSearchData(getSearchData().copy(originAirport = resourceKit.airportRouteMapProvider.getOriginAirportList()?.find { it.airportCode == destination?.code }))
        calendarData.value = CalendarData()
        run {
            try {
                // A null destination makes the lookup use an empty code.
                val response = resourceKit.airportRouteMapProvider.getDestinationListByAirportCode(destination?.code ?: "")
                val swappedDestination = response?.find { it.code == origin?.airportCode }
                isOriginChange = swappedDestination == null
                setSearchData(getSearchData().copy(destinationAirport = swappedDestination))
            } catch (e: Exception) {
                // On failure the function reports no origin change; the new origin set above
                // stays, and so does the old destination.
                isOriginChange = false
            }
            isLoadingAirports.value = false
        }
        val originCountryCode = getSearchData().originAirport?.countryCode
        val destinationCountryCode = getSearchData().destinationAirport?.countryCode
        // Passengers are reset after the swap when the new origin is PH or GB, or when the
        // selection holds a B15 or OFW passenger; other routes keep their passengers.
        if (originCountryCode == "PH" || originCountryCode == "GB") {
            resetSearch(originCountryCode, destinationCountryCode)
        } else {
            if (getSearchData().paxData.keys.any { it.code == "B15" }) {
                resetSearch(originCountryCode, destinationCountryCode)
            } else if (getSearchData().paxData.keys.any { it.code == "OFW" }) {
                resetSearch(originCountryCode, destinationCountryCode)
            }
        }
        return isOriginChange
    }

    /**
     * Clears passenger data, starts loading the pax types allowed for the route in economy, and
     * then puts back one adult in economy. The passenger UI state (summary, count "1", language
     * keys, class data, selection, open sheet) is reset to match.
     */
    fun resetSearch(originCountryCode: String?, destinationCountryCode: String?) {
        getSearchData().paxData = emptyMap()
        val cabinType = CabinType.ECONOMY
        // loadFlightData only launches a coroutine, so the lines below run without waiting for the
        // route's pax types to load.
        loadFlightData(cabinType, originCountryCode, destinationCountryCode)
        getSearchData().paxData = getSearchData().paxData.toMutableMap().apply {
            this[PaxType.ADT] = 1
        }
        getSearchData().cabinType = cabinType
        paxSummaryText.value = ""
        setPaxCountText("1")
        setPaxLangKeys(LinkedHashMap())
        paxClassData.value = PaxClassData(emptyList(), emptyList(), emptyList())
        paxClassSelection.value = null
        isPaxSelectionOpen.value = false
    }

    /**
     * Each toggle is also tracked as a navigation action: EDIT when entering edit mode, CANCEL
     * when leaving it.
     */
    fun setEditing(editing: Boolean) {
        isEditing.value = editing
        val actionName = if (editing) {
            AdobeLinkName.EDIT
        } else {
            AdobeLinkName.CANCEL
        }
        trackAdobeAction(actionName.value, linkLocation = AdobeLinkLocation.NAVIGATION.value)
    }

    /**
     * Unlike sendAdobeAnalytics, this sends on the caller's thread with no coroutine; a null
     * location defaults to the button location.
     */
    fun trackButtonAction(linkLocation: String?, linkName: String) {
        val location = linkLocation ?: AdobeLinkLocation.BUTTON.value
        val actionModel = AdobeTrackActionModel(
            linkName = linkName,
            linkLocation = location
        )
        adobeEventTracker.trackAction(actionModel, emptyMap())
    }

    fun setSelectedPricePerDay(pricePerDay: PricePerDay?) {
        // update applies the copy atomically, so only the selected day's details change and the
        // pricing config in calendarData is kept.
        calendarData.update { it.copy(dayDetails = pricePerDay) }
    }

    fun setTravelDates(departureDate: LocalDate?, returnDate: LocalDate?) {
        setSearchData(
            getSearchData().copy(
                departureDate = departureDate,
                returnDate = returnDate
            )
        )
    }

    /**
     * Stores the chosen date on one leg, both as text in "MMM dd" form in the device locale
     * (abbreviated month and two-digit day) and as the LocalDate, then clears any clash with
     * earlier legs. A null date stores an empty string as text. An out-of-range index throws.
     */
    fun updateMultiCityDate(
        index: Int,
        selectedDate: LocalDate?,
        day: String?,
    ) {
        multiCityTrips[index] = multiCityTrips[index].copy(
            date = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK.let {
                selectedDate?.format(
                    DateTimeFormatter.ofPattern("MMM dd", Locale.getDefault())
                )
            } ?: "",
            day = day,
            selectedDate = selectedDate,
            selectedDateInTheSession = selectedDate
        )
        // Running this after every date change means a date already taken by an earlier leg is
        // wiped from this leg at once.
        clearDuplicateMultiCityDates()
    }

    fun setDestinationAirport(destinationAirport: Destination?) {
        setSearchData(getSearchData().copy(destinationAirport = destinationAirport))
    }

    /**
     * An out-of-range index is swallowed by the catch and leaves the legs unchanged, whereas
     * setMultiCityOrigin throws in that case.
     */
    fun setMultiCityDestination(index: Int, destination: Destination?) {
        try {
            multiCityTrips[index] = multiCityTrips[index].copy(destination = destination)
        } catch (e: Exception) {
        }
    }

    fun setOriginAirport(originAirport: Airport?) {
        setSearchData(getSearchData().copy(originAirport = originAirport))
    }

    fun setMultiCityOrigin(index: Int, origin: Airport?) {
        multiCityTrips[index] = multiCityTrips[index].copy(origin = origin)
    }

    fun setMultiCityFlag(isFlagged: Boolean) {
        multiCityFlag.value = isFlagged
    }

    /**
     * Clears the destination when it is not among the routes served from the current origin; a
     * null origin queries with an empty code, and a null route list also counts as invalid.
     */
    suspend fun validateDestinationAirport() {
        val origin = getSearchData().originAirport
        val destination = getSearchData().destinationAirport
        val destinationAir = resourceKit.airportRouteMapProvider.getDestinationListByAirportCode(origin?.airportCode ?: "")
        val isValid = destinationAir?.any { it.code == destination?.airportCode }?:false
        if (!isValid) {
            setSearchData(getSearchData().copy(destinationAirport = null))
        }
    }

    /**
     * Compares each leg's session date with every earlier leg. On the first match, the later leg's
     * date fields are cleared on the object itself. Example: three legs sharing one date leave leg
     * 0 alone and clear legs 1 and 2. Since a cleared leg has a null date, it no longer matches
     * the legs after it.
     */
    fun clearDuplicateMultiCityDates() {
        var hasDistinctTrips = true
        for (i in multiCityTrips.indices) {
            val currentTrip = multiCityTrips[i]
            for (j in 0 until i) {
                val otherTrip = multiCityTrips[j]
                if (currentTrip.selectedDateInTheSession != null && otherTrip.selectedDateInTheSession != null &&
                    currentTrip.selectedDateInTheSession!!.isEqual(otherTrip.selectedDateInTheSession)
                ) {
                    currentTrip.date = null
                    currentTrip.day = null
                    currentTrip.selectedDate = null
                    currentTrip.selectedDateInTheSession = null
                    hasDistinctTrips = false
                    break
                }
            }
        }
        // After any clash, the single-trip date state and calendar selection are also cleared, so
        // no stale range stays picked.
        if (!hasDistinctTrips) {
            this@OnDSearchViewModel.departureDate.value = null
            this@OnDSearchViewModel.returnDate.value = null
            this@OnDSearchViewModel.calendarSelectionState.value = null
        }

        // Trigger recomposition by creating a new list reference
        val updatedList = mutableStateListOf<MultiCityTripData>()
        updatedList.addAll(multiCityTrips)
        multiCityTrips = updatedList

    }

    /**
     * Each passed trip gets its error flags from the stored leg at the same index in
     * multiCityTrips, not from its own fields. A passed trip with no stored leg at that index gets
     * all three flags set. It returns false if any leg lacks origin code or city, destination code
     * or city, or date text.
     */
    fun validateMultiCityTrips(trips: List<MultiCityTripData>): Boolean {
        var isValid = true

        trips.forEachIndexed { index, trip ->
            val fromCode = multiCityTrips.getOrNull(index)?.origin?.airportCode
            val fromCity = multiCityTrips.getOrNull(index)?.origin?.cityName
            val toCode = multiCityTrips.getOrNull(index)?.destination?.code
            val toCity = multiCityTrips.getOrNull(index)?.destination?.cityName
            val date = multiCityTrips.getOrNull(index)?.date

            trip.isFromError = false
            trip.isToError = false
            trip.isDateError = false

            if (fromCode.isNullOrEmpty() || fromCity.isNullOrEmpty()) {
                trip.isFromError = true
                isValid = false
            }
            if (toCode.isNullOrEmpty() || toCity.isNullOrEmpty()) {
                trip.isToError = true
                isValid = false
            }
            if (date.isNullOrEmpty()) {
                trip.isDateError = true
                isValid = false
            }

            // A new map is built per leg, keyed by leg index, with true when that leg has any
            // missing field. Example: leg 1 without a date records tripErrors[1] = true.
            this@OnDSearchViewModel.tripErrors.value =
                this@OnDSearchViewModel.tripErrors.value.toMutableMap().apply {
                    this[index] =
                        fromCode.isNullOrEmpty() || fromCity.isNullOrEmpty() || toCode.isNullOrEmpty() || toCity.isNullOrEmpty() || date.isNullOrEmpty()
                }
        }

        return isValid
    }

    fun clearDestinationSuggestions() {
        destinationSuggestions.value = emptyList()
    }

    fun resetCalendarPrices() {
        // An empty Success, not Loading, so the calendar shows no prices instead of a spinner.
        calendarPricesResource.value = Resource.Success(emptyMap())
        nearbyPricesResource.value = Resource.Success(emptyMap())
    }

    fun resetFilters() {
        isFilterApplied.value = false
        departureDate.value = null
        returnDate.value = null
        filterState.value = FilterState(false, false, false, false)
    }

    /**
     * Unlike resetFilters, this also clears the calendar selection and the dates stored in
     * searchData.
     */
    fun resetSearchState() {
        departureDate.value = null
        returnDate.value = null
        calendarSelectionState.value = null
        filterState.value = FilterState(false, false, false, false)
        isFilterApplied.value = false
        setTravelDates(null,null)
    }

    /**
     * Builds a fresh one-way SearchData that keeps only origin, cabin and promo code, with one
     * adult. Destination, dates and everything else return to SearchData defaults. isFilterApplied
     * is left as it is.
     */
    fun resetToOneWaySearch() {
        val originAirport = getSearchData().originAirport
        val cabinType = getSearchData().cabinType
        val promo = getSearchData().promoCodeValue

        setSearchData(SearchData().apply {
            tripType = TripType.ONE_WAY
            this.originAirport = originAirport
            this.promoCodeValue = promo
            this.cabinType = cabinType
            paxData = mapOf(PaxType.ADT to 1)
        })

        departureDate.value = null
        returnDate.value = null
        calendarSelectionState.value = null
        filterState.value = FilterState(false, false, false, false)
    }

    fun fetchCalendarPrices() {
        // A stored return date decides the trip type. Example: a return date set sends "RT" with
        // the departure date as an ISO string and the configured round-trip duration; otherwise
        // "OW" with both null.
        val isReturn = returnDate.value != null
        val originAirport = getSearchData().originAirport
        val origin = originAirport?.airportCode ?: ""
        val country = originAirport?.countryCode ?: ""
        val destination = getSearchData().destinationAirport?.airportCode ?: ""
        val cabinClass = getSearchData().cabinType.name
        // Prices are always requested for the adult passenger type, whatever the selection holds.
        val paxData = "ADT"
        val tripType = if (isReturn) "RT" else "OW"
        val departureDateStr =
            if (isReturn) departureDate.value.toString() else null

        val durationInt =
            if (isReturn) calendarDataFlow.value.calendarPricingOndConfig?.roundTripDuration?.toIntOrNull() else null
        val request = PriceRequest(
            origin,
            origin,
            country,
            destination,
            cabinClass,
            paxData,
            tripType,
            departureDateStr,
            durationInt
        )
        launchSafely {
            // Both trip types' prices go to calendarPricesResource, which the calendar shows; a
            // round trip then selects its return day's price, as getCalendarPrices' return branch does.
            getCalendarPrices(request, false)
            // A map lookup with no price for the return date, or a null return date, gives null
            // and clears the selected day's details.
            if (isReturn) calendarPricesResource.value.data?.let { setSelectedPricePerDay(it[returnDate.value]) }
        }
    }

    /**
     * The result always starts with a Header item, so an unknown airport or a null route list
     * yields only that header.
     */
    suspend fun getDestinationAirports(
        airportCode: String,
    ): List<DestinationListItem> {
        return (resourceKit.airportRouteMapProvider.getDestinationListByAirportCode(airportCode)
            ?: emptyList()).map {
            DestinationListItem.DestinationItem(
                it
            )
        }.let { destinations ->
            mutableListOf<DestinationListItem>().apply {
                add(DestinationListItem.Header())
                addAll(destinations)
            }
        }
    }

    /**
     * Returns an "All Airports" header, every origin airport, then a "Nearby Airport" header. As a
     * side effect, it copies nearbyOriginAirports into Airport objects in nearbyAirportList; when
     * nearbyOriginAirports is null, the previous list stays.
     */
    suspend fun getOriginAirports(): List<HeaderAirportListItem> {
        val airports = resourceKit.airportRouteMapProvider.getOriginAirportList() ?: emptyList()
        return mutableListOf<HeaderAirportListItem>().apply {
            // Add "All Airports" header and items
            add(HeaderAirportListItem.Header("All Airports"))
            airports.forEach { airport ->
                add(HeaderAirportListItem.AirportItem(airport))
            }

            // Add "Nearby Airport" header
            add(HeaderAirportListItem.Header("Nearby Airport"))
            this@OnDSearchViewModel.nearbyOriginAirports?.let { nearbyAirports ->
                nearbyAirportList = nearbyAirports.map { it ->
                    Airport(
                        countryName = it.countryName,
                        cityName = it.cityName,
                        airportName = it.airportName,
                        groups = it.groups,
                        countryCode = it.countryCode,
                        airportCode = it.airportCode
                    )
                }.toMutableList()
            }
        }

    }

    /**
     * Unchecked cast of the held map: edits through the result change the map in place and do not
     * assign a new state value.
     */
    fun getPaxLangKeys(): MutableMap<String, Int> {
        return paxLangKeys.value as MutableMap<String, Int>
    }

    /**
     * Finds the pricing config whose origin and destination codes both match the current route.
     * Any exception gives null, and the result is always written, so a route with no config clears
     * the old one and turns calendar pricing off.
     */
    fun updateCalendarConfig() {
        val originAirport = getSearchData().originAirport
        val destinationAirport = getSearchData().destinationAirport

        val origin = originAirport?.airportCode ?: ""
        val destination = destinationAirport?.airportCode ?: ""

        runCatching {
            calendarHelper.resourceKit.getCalendarPricingConfigs()
                .find { it.origin == origin && it.destination == destination }
        }.getOrNull().also { config ->
            calendarData.update { it.copy(calendarPricingOndConfig = config) }
        }
    }

    fun getSearchData(): SearchData {
        return searchData.value
    }

    // calendarSelectionState's own getter is getCalendarSelectionState() (it was written out here too).

    fun isCalendarPricingEnabled(): Boolean {
        // Only the exact lowercase string "true" enables pricing; a missing config or any other
        // value disables it.
        return calendarDataFlow.value.calendarPricingOndConfig?.enableCalendarPricing == "true"
    }

    /**
     * True only when every leg has no date text, day, origin, destination or dates; an empty leg
     * list also counts as empty.
     */
    fun checkTripListEmpty() {
        val allEmpty = multiCityTrips.all { trip ->
            (trip.date.isNullOrEmpty() && trip.day.isNullOrEmpty() &&
                    trip.origin == null && trip.destination == null &&
                    trip.selectedDate == null && trip.selectedDateInTheSession == null)
        }
        isTripListEmpty.value = allEmpty
    }


    /**
     * Null country codes are passed as empty strings.
     */
    fun loadFlightData(cabinType: CabinType, originCountryCode: String?, destinationCountryCode: String?) {
        launchSafely {
            // The pax types allowed on the route are published through destinationAirportsResource.
            loadPaxDataForRoute(cabinType, originCountryCode.orEmpty(), destinationCountryCode.orEmpty())
        }
    }

    /**
     * Looks up the origin airport by code and the destination among routes served from that
     * origin; codes not found leave those fields null. A null cabin class falls back to economy.
     * The dates are stored both in the date states and in searchData.
     */
    suspend fun prefillSearchDataForCalendar(
        origin: String,
        destination: String,
        departureDate: LocalDate?,
        returnDate: LocalDate?,
        cabinClass: String?,
    ) {
        val originAirport =
            resourceKit.airportRouteMapProvider.getOriginAirportList()?.firstOrNull { it.airportCode == origin }
        val destinationAir =
            resourceKit.airportRouteMapProvider.getDestinationListByAirportCode(origin)
                ?.find { it.code == destination }
        this@OnDSearchViewModel.departureDate.value = departureDate
        this@OnDSearchViewModel.returnDate.value = returnDate
        setSearchData(
            getSearchData().copy(
                cabinType = cabinClass?.let {
                    CabinType.fromLegCabinCode(it)
                } ?: CabinType.ECONOMY, originAirport = originAirport,
                departureDate = departureDate,
                returnDate = returnDate,
                destinationAirport = destinationAir
            )
        )
        // This runs after the new destination is stored above, so its PH/GB passenger checks see
        // the destination passed to this call.
        updateTripTypeForDates(departureDate, returnDate)
        // Runs after the new route is stored, so the pricing config matches this origin and
        // destination.
        updateCalendarConfig()
    }

    /**
     * Passenger data, language keys and count text are set together so the summary and the
     * selection agree on one adult.
     */
    fun resetPaxToAdult() {
        getSearchData().paxData = mapOf(PaxType.ADT to 1)
        setPaxLangKeys(mapOf("lang_key_adt" to 1))
        setPaxCountText("1")
    }

    init {
        // A selection whose counts sum to 0, including empty passenger data from a default
        // SearchData, becomes one adult; any other existing entries are kept.
        if (getSearchData().paxData.values.sum() == 0) {
            getSearchData().paxData = getSearchData().paxData.toMutableMap().apply {
                this[PaxType.ADT] = 1
            }
        }
    }
}
