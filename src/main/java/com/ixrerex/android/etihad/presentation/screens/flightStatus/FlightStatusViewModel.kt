/*
 * Drives the flight status screen, which offers three search modes: by flight number, by route,
 * and a tracker of watched flights. Airport picks are written into FlightStatusValueHolder, and
 * the search button state is read back from that shared holder rather than from this class's own
 * fields. Each search or tracker refresh asks FlightStatusRepository for a LiveData on an IO
 * coroutine. Then, on the main thread, it swaps that LiveData in as the only source of a
 * MediatorLiveData that the screen observes. Tracker results become rows, and when the server
 * can't be reached a banner shows how long ago the persisted tracker timestamp was written.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.FlightStatusNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.data.repositories.FlightStatusRepository
import com.ixrerex.android.etihad.data.repositories.data.AirportsRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CitiesTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.currentUtcDateTime
import com.ixrerex.android.etihad.freamwork.extensions.parseIsoDateTime
import com.ixrerex.android.etihad.freamwork.providers.color.ColorProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.LocalizationInfoProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult.trackerRow
import com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.TimeUtils
import flightinfo.DepartureTimes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.ZoneId
import util.QueryFormatter

/**
 * Screen-facing state is held in data-binding observables, while lists and one-off results go
 * through MediatorLiveData.
 */
class FlightStatusViewModel(private val airportsRepository: AirportsRepository,
                            val appPersistedStorage: AppPersistedStorage,
                            private val stringProvider: StringProvider,
                            private val colorProvider: ColorProvider,
                            private val flightStatusRepository: FlightStatusRepository,
                            private val citiesTranslationRepository: CitiesTranslationRepository,
                            localizationInfoProvider: LocalizationInfoProvider) : BaseViewModel<FlightStatusNavigation>() {

    val flightNumberCheckboxLabel = stringProvider.getLocaleString(R.string.flight_status_screen_checkbox_flight_number)
    val routeCheckboxLabel = stringProvider.getLocaleString(R.string.flight_status_screen_checkbox_route)
    val trackerCheckboxLabel = stringProvider.getLocaleString(R.string.flight_status_screen_checkbox_tracker)

    /**
     * Exactly one of the three mode flags is true at a time, because applySearchType clears all of
     * them before setting one. Flight number search is the mode until another is chosen.
     */
    val isFlightNumberSearch = ObservableBoolean(true)
    val isRouteSearch = ObservableBoolean(false)
    val isTrackerSearch = ObservableBoolean(false)
    val isSearchButtonEnabled = ObservableBoolean(false)
    val isNoTrackedFlightsVisible = ObservableBoolean(false)

    val isFlightDetailsVisible = ObservableBoolean(false)

    val originAirportText = ObservableField<String>("")
    val destinationAirportText = ObservableField<String>("")
    /**
     * The flight number and date fields start out holding their hint strings, not empty text.
     */
    val flightNumberText = ObservableField<String>(stringProvider.getLocaleString(R.string.flight_status_screen_etihad_flight_number_hint))
    val departureDateText = ObservableField<String>(stringProvider.getLocaleString(R.string.flight_status_screen_departure_date_hint))

    val departureAirportPlaceholder = stringProvider.getLocaleString(R.string.flight_status_route_placeholder_departure_airport)
    val destinationAirportPlaceholder = stringProvider.getLocaleString(R.string.flight_status_route_placeholder_destination_airport)

    val findButtonText = stringProvider.getLocaleString(R.string.flight_status_screen_button_find)
    val isRtlLayout = localizationInfoProvider.isRtl


    val noTrackedFlightsTitle = stringProvider.getLocaleString(R.string.flight_status_tracker_no_tracked_flights_title)
    val noTrackedFlightsBody = stringProvider.getLocaleString(R.string.flight_status_tracker_no_tracked_flights_body)

    val noInternetLastUpdatedTitle = stringProvider.getLocaleString(R.string.flight_status_no_internet_last_updated_title)
    val lastUpdatedText = ObservableField<String>("")
    val isLastUpdatedVisible = ObservableBoolean(false)

    val queryFormatter = QueryFormatter

    val searchFieldText = ObservableField<String>("")
    /**
     * Id of the last radio button handled by onSearchTypeSelected; starting at 0 lets the first
     * click through.
     */
    var lastCheckedViewId = 0

    /**
     * Flight search results, each wrapped in an Event after filterData trims them to the selected
     * day.
     */
    val flightListResult = MediatorLiveData<Event<NetResult<List<FlightInfo>>>>()
    val trackedFlights = MediatorLiveData<List<RvModelFlightStatusTracker>>()
    val trackerErrorEvent = MediatorLiveData<Event<NetResult<Unit>>>()

    val isRefreshing = ObservableBoolean(false)

    /**
     * The LiveData each mediator currently follows. It is kept so the next request can detach it
     * before attaching its replacement, leaving one source per mediator.
     */
    private var trackedFlightsSource: LiveData<*>? = null
    private var flightListSource: LiveData<*>? = null

    init {

        toolbarHelper.apply {
            title.set(stringProvider.getLocaleString(R.string.flight_status_screen_toolbar_title))
            leftActionVisibility.set(View.VISIBLE)
            rightActionVisibility.set(View.VISIBLE)
        }

        loadNewNotifications()
    }

    override fun onMenuClicked() {
        postNavigation(FlightStatusNavigation(FlightStatusNavigation.Direction.OPEN_NAV_DRAWER))
    }

    override fun onRightActionClicked() {
        postNavigation(FlightStatusNavigation(FlightStatusNavigation.Direction.OPEN_NOTIFICATION_CENTER))
    }

    /**
     * Gets the tracked flights source off the main thread, then attaches it on Main, where
     * MediatorLiveData.addSource must be called. Each entry into tracker mode starts this again,
     * and removing the previous source first keeps old and new sources from both feeding the list.
     */
    fun watchTrackedFlights(): Job = viewModelScope.launch(Dispatchers.IO) {
        val inMemoryTrackedFlightsNetResultValuesSource = flightStatusRepository.getListWatchedFlights()

        withContext(Dispatchers.Main) {
            trackedFlightsSource?.let { trackedFlights.removeSource(it) }
            trackedFlightsSource = inMemoryTrackedFlightsNetResultValuesSource
            trackedFlights.addSource(inMemoryTrackedFlightsNetResultValuesSource) { netResult ->
                handleTrackedFlightsResult(netResult)
            }
        }
    }

    /**
     * The tracked flights come as the stored list, then, once the server's list is stored,
     * Loading and that list; when the server can't be reached, an error: the stored list stays and
     * the banner tells how long ago it was stored.
     */
    fun handleTrackedFlightsResult(netResult: NetResult<List<FlightInfo>>) {
        handleNetResult(netResult)
        when (netResult) {
            is NetResult.Success -> {
                // A null list is treated as empty, so the no-tracked-flights message can show.
                val rows = netResult.data.orEmpty().map { trackerRow(it, appPersistedStorage, stringProvider, colorProvider, citiesTranslationRepository) }
                trackedFlights.value = rows
                // The empty message only shows while tracker mode is selected, so results that
                // arrive in another mode leave it hidden.
                isNoTrackedFlightsVisible.set(isTrackerSearch.get() && rows.isEmpty())
            }
            NetResult.Loading -> {
                // The moment loading starts is persisted as the tracked flights timestamp.
                // formatTimeUntilDeparture later measures from it when an Error arrives.
                appPersistedStorage.trackedFlightsLastModified = currentUtcDateTime().toString()
                isLastUpdatedVisible.set(false)
            }
            is NetResult.Error -> {
                // The banner text is the count and the unit word joined by a space, such as "2"
                // followed by the plural hours string.
                val (count, unit) = formatTimeUntilDeparture(this)
                lastUpdatedText.set("$count $unit")
                isLastUpdatedVisible.set(isTrackerSearch.get())
            }
        }
    }

    fun hideKeyboard() {
        postNavigation(FlightStatusNavigation(FlightStatusNavigation.Direction.HIDE_KEYBOARD))
    }

    /**
     * Empty codes are ignored. The airport lookup runs on Dispatchers.Default, and first throws
     * NoSuchElementException when no cached airport has the code.
     */
    fun onDestinationSelected(iata: String) {
        if (iata.isEmpty()) return
        viewModelScope.launch(Dispatchers.Default) {
            val flightInfo = airportsRepository.loadCachedAirports().first { it.code == iata }
            // The destination's code goes into searchHintText and its city into toolbarTitleText.
            // updateSearchButtonState reads searchHintText to know that a destination is picked.
            FlightStatusValueHolder.searchHintText = flightInfo.code
            FlightStatusValueHolder.toolbarTitleText = flightInfo.cityName
            destinationAirportText.set(stringProvider.getFormattedString(R.string.flight_status_screen_selected_airport_format, flightInfo.cityName, flightInfo.code))
            updateSearchButtonState()
        }
    }

    fun onOriginSelected(iata: String) {
        if (iata.isEmpty()) return

        viewModelScope.launch(Dispatchers.Default) {
            val flightInfo = airportsRepository.loadCachedAirports().first { it.code == iata }
            // The origin's code goes into selectedIata and its city into lastSearchIata.
            // selectedIata is what updateSearchButtonState checks for an origin.
            FlightStatusValueHolder.selectedIata = flightInfo.code
            FlightStatusValueHolder.lastSearchIata = flightInfo.cityName
            originAirportText.set(stringProvider.getFormattedString(R.string.flight_status_screen_selected_airport_format, flightInfo.cityName, flightInfo.code))
            updateSearchButtonState()

        }
    }

    fun onSearchTypeSelected(view: View) {

        // Reselecting the same button does nothing, so a repeat click does not reload the tracker.
        if (view.id == lastCheckedViewId) return

        lastCheckedViewId = view.id
        when (view.id) {
            R.id.radio_flight_number -> {
                applySearchType(SearchType.FLIGHT_NUMBER)
                updateSearchButtonState()
            }

            R.id.radio_origin_destination -> {
                hideKeyboard()
                applySearchType(SearchType.ROUTE)
                updateSearchButtonState()
            }

            // Unlike the other two branches, the tracker branch leaves the search button state as
            // it was.
            R.id.radio_tracker -> {
                hideKeyboard()
                applySearchType(SearchType.TRACKER)
            }
        }
    }

    fun applySearchType(searchType: SearchType) {
        FlightStatusValueHolder.searchType = searchType


        // All flags and both panels are reset first, so switching modes never leaves two modes or
        // a stale result panel showing.
        isFlightNumberSearch.set(false)
        isRouteSearch.set(false)
        isTrackerSearch.set(false)

        isNoTrackedFlightsVisible.set(false)
        isFlightDetailsVisible.set(false)

        when (searchType) {
            SearchType.FLIGHT_NUMBER -> {
                isFlightNumberSearch.set(true)
            }
            SearchType.ROUTE -> {
                isRouteSearch.set(true)
            }
            SearchType.TRACKER -> {
                isTrackerSearch.set(true)
                // Entering tracker mode reloads the watched flights each time.
                watchTrackedFlights()
            }
            else -> {
            }
        }
    }

    /**
     * In flight number mode the button needs a non-empty searchText. In every other mode it needs
     * both an origin (selectedIata) and a destination (searchHintText) to be chosen.
     */
    fun updateSearchButtonState() {
        isSearchButtonEnabled.set(
                if (isFlightNumberSearch.get()) {
                    FlightStatusValueHolder.searchText.isNotEmpty()
                } else {
                    FlightStatusValueHolder.selectedIata.isNotEmpty() && FlightStatusValueHolder.searchHintText.isNotEmpty()
                }
        )
    }

    /**
     * The three arguments go to the repository as given, and the results flow into
     * flightListResult through filterData.
     */
    fun getListFlights(flightNumber: String, flightOriginIata: String, destinationIata: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val selectedDate = FlightStatusValueHolder.selectedDate
        // From 12 hours before the selected day until 12 hours after it ends
        val startTime = selectedDate.atStartOfDay(ZoneId.systemDefault()).minusHours(12).toOffsetDateTime().toInstant()
        // For a selected day D, the window runs from D-1 at 12:00 to D+1 at 12:00 in the device
        // zone, 48 hours in all, which filterData then narrows.
        val endTime = selectedDate.plusDays(1).atStartOfDay(ZoneId.systemDefault()).plusHours(12).toOffsetDateTime().toInstant()

        val inMemoryNetResultValuesSource = flightStatusRepository.getListFlights(flightNumber, flightOriginIata, destinationIata, startTime, endTime)

        withContext(Dispatchers.Main) {
            // As with the tracker source, the previous search's source is detached so only the
            // latest search reaches flightListResult.
            flightListSource?.let { flightListResult.removeSource(it) }
            flightListSource = inMemoryNetResultValuesSource
            flightListResult.addSource(inMemoryNetResultValuesSource) { netResult ->
                flightListResult.value = Event(filterData(netResult)!!)
            }
        }
    }

    /**
     * Runs on viewModelScope's default main dispatcher, so trackedFlights can be set directly. It
     * sends the opposite of the row's watched flag to the repository.
     */
    fun switchFlightTrackState(flightTracker: RvModelFlightStatusTracker): Job = viewModelScope.launch {

        val updateToState = !flightTracker.watched
        // A copy of the current rows is taken before the request. It is null if no list has been
        // published yet, and in that case trackedFlights is left untouched.
        val tempFlights = trackedFlights.value?.toMutableList()

        val result = flightStatusRepository.updateFlight(flightTracker.flightId, updateToState)

        if (result is NetResult.Success) {
            val data = result.data

            // On success the row is removed from the copy whichever state was requested, and the
            // copy is published.
            tempFlights?.removeAll { it.flightId == flightTracker.flightId }

            if (tempFlights != null) {
                trackedFlights.value = tempFlights
            }

            if (isTrackerSearch.get()) {
                // When no list was published, size is null, which is not 0, so the empty message
                // stays hidden.
                val hasTracked = tempFlights?.size != 0
                isNoTrackedFlightsVisible.set(hasTracked == false)
            }
        }

        // On error, the error is emitted and the row's switch is set back to its state before the
        // tap. The copy is then republished so the switch redraws.
        if (result is NetResult.Error) {
            trackerErrorEvent.value = Event(result)
            tempFlights?.forEach { flight ->
                if (flight.flightId == flightTracker.flightId) {
                    flight.trackSwitchChecked = !(updateToState)
                }
            }

            if (tempFlights != null) {
                trackedFlights.value = tempFlights
            }
        }

    }

    companion object {

        /**
         * The server is asked for 12 hours either side of the selected day, so that the day is covered
         * in every time zone; of its flights, those that leave on the selected day at their origin's
         * local time are kept.
         */
        fun filterData(netResult: NetResult<List<FlightInfo>>): NetResult<List<FlightInfo>> =
            if (netResult is NetResult.Success) {
                NetResult.Success(netResult.data?.filter {
                    DepartureTimes.toDepartureZone(it, it.departedAt.scheduled).toLocalDate() == FlightStatusValueHolder.selectedDate
                })
            } else {
                netResult
            }

        /**
         * Measures the time from the persisted tracked-flights timestamp to now and returns a
         * count with a localized unit word, using the largest unit that is non-zero. A missing or
         * unparseable timestamp falls back to now, giving a zero delay and thus "1" minute.
         */
        fun formatTimeUntilDeparture(viewModel: FlightStatusViewModel): Pair<String, String> {
            val iso8601String = viewModel.appPersistedStorage.trackedFlightsLastModified
            val departureTime = iso8601String.parseIsoDateTime() ?: currentUtcDateTime()
            val timeDiff = TimeUtils.delayBetween(departureTime, currentUtcDateTime())

            // The delay is split as minutes. For example, 1500 gives minutes 0, hours 25 and days
            // 1, returning "1" with the singular day string, while 90 gives minutes 30 and hours
            // 1, returning "1" with the singular hour string.
            val minutes = (timeDiff % 60).toInt()
            val hours = ((timeDiff) / 60).toInt()
            val days = hours / 24

            return when {
                days > 0 -> {
                    if (days == 1) {
                        Pair(days.toString(), viewModel.stringProvider.getLocaleString(R.string.text_day_long))
                    } else {
                        Pair(days.toString(), viewModel.stringProvider.getLocaleString(R.string.text_days_long))
                    }
                }

                hours > 0 -> {
                    if (hours == 1) {
                        Pair(hours.toString(), viewModel.stringProvider.getLocaleString(R.string.text_hour_long))
                    } else {
                        Pair(hours.toString(), viewModel.stringProvider.getLocaleString(R.string.text_hours_long))
                    }
                }

                minutes > 0 -> {
                    if (minutes == 1) {
                        Pair(minutes.toString(), viewModel.stringProvider.getLocaleString(R.string.text_minute_long))
                    } else {
                        Pair(minutes.toString(), viewModel.stringProvider.getLocaleString(R.string.text_minutes_long))
                    }
                }
                else -> {
                    // A delay under one minute is still shown as one minute.
                    Pair("1", viewModel.stringProvider.getLocaleString(R.string.text_minute_long))
                }
            }
        }
    }

}
