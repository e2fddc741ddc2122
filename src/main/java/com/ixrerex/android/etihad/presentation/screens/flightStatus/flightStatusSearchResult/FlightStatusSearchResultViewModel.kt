/*
 * Turns a list of flights into tracker rows for the flight status search result screen, and
 * toggles tracking of one flight through the repository. setFlightStatusList passes each
 * FlightInfo through trackerRow. trackerRow formats departure and arrival dates and times in the
 * stored locale, looks up translated city names, builds a duration label and maps the status to a
 * string and a color. When the view hands back a row, switchFlightTrackState sends the opposite
 * watched state to the repository. It reports the outcome through trackerEvent, and also through
 * errorEvent on failure. The toolbar is set up at construction, and its back action posts a
 * navigate-up.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.data.repositories.FlightStatusRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CitiesTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.DateExtensions
import com.ixrerex.android.etihad.freamwork.extensions.formatDateTimeWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.formatNumber
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirportInformation
import com.ixrerex.android.etihad.freamwork.extensions.toZoneId
import com.ixrerex.android.etihad.freamwork.providers.color.ColorProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.flightStatus.FlightStatusStates
import com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.TimeUtils
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import flightinfo.DepartureTimes
import kotlinx.coroutines.launch

class FlightStatusSearchResultViewModel(
    private val appPersistedStorage: AppPersistedStorage,
    private val stringProvider: StringProvider,
    private val colorProvider: ColorProvider,
    private val citiesTranslationRepository: CitiesTranslationRepository,
    private val flightStatusRepository: FlightStatusRepository
) : BaseViewModel<BackNavigation>() {

    /**
     * Each setFlightStatusList call replaces the whole list with one row per flight, in input
     * order. It stays unset until the first call.
     */
    val flightStatusList = MutableLiveData<List<RvModelBase>>()

    /**
     * Carries the row after a toggle attempt: a copy with the new watched value on success, or the
     * original row on failure.
     */
    val trackerEvent = MutableLiveData<Event<RvModelFlightStatusTracker>>()

    val loading = ObservableBoolean(true)

    val subtitle = ObservableField("")

    /**
     * In this class only switchFlightTrackState sets it, passing the repository's Error result. No
     * sources are added to the mediator.
     */
    val errorEvent = MediatorLiveData<Event<NetResult<Unit>>>()

    /**
     * Runs once per instance, so the title uses the locale string current at construction.
     */
    init {
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.flight_status_screen_toolbar_title))
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    /**
     * Back only navigates up. Nothing in this class is saved or reset first.
     */
    override fun onBackClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    fun setFlightStatusList(flights: List<FlightInfo>) {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed here.
        // An empty flights list sets an empty list rather than leaving the old rows.
        viewModelScope.launch {
            flightStatusList.value =
                flights.map { f -> trackerRow(f, appPersistedStorage, stringProvider, colorProvider, citiesTranslationRepository) }
        }
    }

    fun switchFlightTrackState(rvModelFlightStatusTracker: RvModelFlightStatusTracker) {
        viewModelScope.launch {
            // The target state comes from the model's watched, not from the switch, so a model
            // with watched = false always requests true.
            val newWatchState = !rvModelFlightStatusTracker.watched
            val result = flightStatusRepository.updateFlight(rvModelFlightStatusTracker.flightId, newWatchState)
            // A result that is neither Success nor Error emits nothing on either LiveData, so the
            // view's switch is left as it is.
            if (result is NetResult.Success) {
                // Only watched changes in the copy. trackSwitchChecked and every other field keep
                // the row's values.
                trackerEvent.value = Event(
                    rvModelFlightStatusTracker.copy(
                        watched = newWatchState
                    )
                )
            }
            // The error goes out first, then the unchanged model, so observers get the pre-toggle
            // watched and can reset the switch.
            if (result is NetResult.Error) {
                errorEvent.value = Event(result)
                trackerEvent.value = Event(rvModelFlightStatusTracker)
            }
        }
    }
}

/**
 * One tracker row of a flight; the flight status screen's tracked list uses it too. The times are
 * each airport's local time.
 */
internal fun trackerRow(
    f: FlightInfo,
    appPersistedStorage: AppPersistedStorage,
    stringProvider: StringProvider,
    colorProvider: ColorProvider,
    citiesTranslationRepository: CitiesTranslationRepository
): RvModelFlightStatusTracker =
    RvModelFlightStatusTracker(
        departureData = DepartureTimes.toDepartureZone(f, f.departedAt.getScheduleDateTime()).formatDateTimeWithPattern(DateExtensions.dateFormatPattern, appPersistedStorage.locale),
        arrivalData = f.arrivedAt.getScheduleDateTime().toZoneId(f.resolveAirportInformation().timeZone).formatDateTimeWithPattern(DateExtensions.dateFormatPattern, appPersistedStorage.locale),
        departureTime = DepartureTimes.toDepartureZone(f, f.departedAt.getScheduleDateTime()).formatDateTimeWithPattern("HH:mm", appPersistedStorage.locale),
        arrivalTime = f.arrivedAt.getScheduleDateTime().toZoneId(f.resolveAirportInformation().timeZone).formatDateTimeWithPattern("HH:mm", appPersistedStorage.locale),
        departureAirportIata = f.origin.iata,
        arrivalAirportIata = f.resolveAirportInformation().iata,
        departureCity = citiesTranslationRepository.getCityName(f.origin.city),
        arrivalCity = citiesTranslationRepository.getCityName(f.resolveAirportInformation().city),
        flightId = f.id,
        flightTime = with(TimeUtils.hoursAndMinutesBetween(f.departedAt.getScheduleDateTime(), f.arrivedAt.getScheduleDateTime())) {
            // first = hours, second = minutes
            StringBuilder().apply {
                // The first matching branch wins, and numbers are formatted for the stored locale.
                // For example, 2 h 0 min gives the hour format with 2, and 0 h 45 min gives the
                // minute format with 45. 0 h 0 min matches no branch, so flightTime is an empty
                // string.
                when {
                    first > 0 && second == 0 -> append(
                        stringProvider.getFormattedString(
                            R.string.trip_datails_duration_hour_format,
                            first.formatNumber(appPersistedStorage.locale)
                        )
                    )
                    second > 0 && first == 0 -> append(
                        stringProvider.getFormattedString(
                            R.string.trip_datails_duration_minute_format,
                            second.formatNumber(appPersistedStorage.locale)
                        )
                    )
                    // For 2 h 45 min, the hour string and the minute string are each formatted on
                    // their own, then nested as the two arguments of the combined hour-minute
                    // format.
                    second > 0 && second > 0 -> append(
                        stringProvider.getFormattedString(
                            R.string.trip_datails_duration_hour_minute_format,
                            stringProvider.getFormattedString(R.string.trip_datails_duration_hour_format, first.formatNumber(appPersistedStorage.locale)),
                            stringProvider.getFormattedString(R.string.trip_datails_duration_minute_format, second.formatNumber(appPersistedStorage.locale))
                        )
                    )
                }
            }
        }.toString(),
        watched = f.watched,
        flightNumber = "${f.airline.iata} ${f.flightNumber}",
        flightStatus = stringProvider.getLocaleString(FlightStatusStates.valueOf(f.status).resource),
        flightStatusColor = colorProvider.getColor(FlightStatusStates.valueOf(f.status).color),
        trackFlight = stringProvider.getLocaleString(R.string.flight_status_track),
        trackSwitchChecked = f.watched,
        eyFlight = true,
    )
