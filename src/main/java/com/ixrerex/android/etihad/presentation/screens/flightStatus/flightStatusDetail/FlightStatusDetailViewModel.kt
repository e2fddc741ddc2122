/*
 * Drives the flight status detail screen. getFlight loads a flight by PNR from
 * FlightStatusRepository, turns the FlightInfo into one RvModelFlightStatusDetail of localized,
 * time-zone adjusted strings, and posts it to detailLiveData; failures go to resultLiveData and
 * the no-internet flag. switchFlightTrackState takes the model the screen currently shows and asks
 * the repository to flip its watched flag. It then posts either the updated copy or the unchanged
 * model back to detailLiveData. Both run in viewModelScope, whose main dispatcher lets them assign
 * LiveData.value directly, and they stop when the ViewModel is cleared.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail

import androidx.databinding.ObservableBoolean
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
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirportInformation
import com.ixrerex.android.etihad.freamwork.extensions.toZoneId
import com.ixrerex.android.etihad.freamwork.providers.color.ColorProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.NetworkAvailabilityHelper
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.flightStatus.FlightStatusStates
import com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusDetail
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.launch

class FlightStatusDetailViewModel(
    val storage: AppPersistedStorage,
    val stringProvider: StringProvider,
    val flightStatusRepository: FlightStatusRepository,
    val citiesRepository: CitiesTranslationRepository,
    val networkHelper: NetworkAvailabilityHelper,
    val colorProvider: ColorProvider
) : BaseViewModel<BackNavigation>() {

    /**
     * Each post is wrapped in Event; switchFlightTrackState posts here on success and on failure
     * alike.
     */
    val detailLiveData = MutableLiveData<Event<RvModelFlightStatusDetail>>()
    /**
     * Only Error results are set here, from either method; no sources are added, only its value is
     * assigned.
     */
    val resultLiveData = MediatorLiveData<Event<NetResult<Unit>>>()
    /**
     * Changed only after a failed load, set to true when networkHelper reports no network at that
     * moment.
     */
    val isNoInternet: ObservableBoolean = ObservableBoolean(false)
    val noInternetTitle = stringProvider.getLocaleString(R.string.no_internet_title)
    val noInternetBody = stringProvider.getLocaleString(R.string.no_internet_body)

    init {
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.flight_status_screen_toolbar_title))
        toolbarHelper.leftActionType = ToolbarLeftActionType.CLOSE
    }

    override fun onCloseClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    fun getFlight(pnr: String) {
        viewModelScope.launch {
            // handleNetResult sees Loading first and then the final result of the same request.
            handleNetResult(NetResult.Loading)
            val result = flightStatusRepository.getFlight(pnr)
            handleNetResult(result)
            // On success the data is cast to a nullable FlightInfo, so null data posts nothing to
            // detailLiveData.
            if (result is NetResult.Success) {
                (result.data as FlightInfo?)?.let { flightInfo ->
                    val depTerminalName = flightInfo.origin.terminal?.name ?: "-"
                    // A missing terminal becomes "-" before formatting into the
                    // trip_details_terminal text.
                    val depTerminal = stringProvider.getFormattedString(R.string.trip_details_terminal, depTerminalName)
                    // Every arrival value below (terminal, time zone, IATA, city) comes from this
                    // one resolved airport rather than from a field of flightInfo.
                    val arrivalAirport = flightInfo.resolveAirportInformation()
                    val arrivalTerminalName = arrivalAirport.terminal?.name ?: "-"
                    val arrTerminal = stringProvider.getFormattedString(R.string.trip_details_terminal, arrivalTerminalName)
                    // Each time is moved into its own airport's time zone before formatting, so
                    // departure and arrival both show local clock time, e.g. "14:05" for HH:mm.
                    val depTime = flightInfo.departedAt.getScheduleDateTime().toZoneId(flightInfo.origin.timeZone).formatDateTimeWithPattern("HH:mm", storage.locale)
                    val arrTime = flightInfo.arrivedAt.getScheduleDateTime().toZoneId(arrivalAirport.timeZone).formatDateTimeWithPattern("HH:mm", storage.locale)
                    val depAirport = flightInfo.origin.iata
                    val arrAirport = arrivalAirport.iata
                    val depCity = citiesRepository.getCityName(flightInfo.origin.city)
                    val arrCity = citiesRepository.getCityName(arrivalAirport.city)
                    // Same instants as the times above, formatted with the shared date pattern
                    // instead of HH:mm.
                    val depSchedule = flightInfo.departedAt.getScheduleDateTime()
                        .toZoneId(flightInfo.origin.timeZone)
                        .formatDateTimeWithPattern(DateExtensions.dateFormatPattern, storage.locale)
                    val arrSchedule = flightInfo.arrivedAt.getScheduleDateTime()
                        .toZoneId(arrivalAirport.timeZone)
                        .formatDateTimeWithPattern(DateExtensions.dateFormatPattern, storage.locale)
                    val depDetails = stringProvider.getLocaleString(R.string.flight_status_departure)
                    val arrDetails = stringProvider.getLocaleString(R.string.flight_status_arrival)
                    val flightId = flightInfo.id
                    val isWatching = flightInfo.watched
                    val flightNumber = flightInfo.airline.iata + " " + flightInfo.flightNumber
                    // valueOf needs status to equal an enum constant name exactly, or it throws
                    // IllegalArgumentException inside the coroutine; the same lookup is repeated
                    // for the colour.
                    val flightState = stringProvider.getLocaleString(FlightStatusStates.valueOf(flightInfo.status).resource)
                    val flightStateColor = colorProvider.getColor(FlightStatusStates.valueOf(flightInfo.status).color)
                    val isTrackingText = stringProvider.getLocaleString(R.string.flight_status_track)
                    // Same watched value as isWatching; the two fill separate constructor slots.
                    val isQueriedForInt = flightInfo.watched
                    // Arguments are positional, so their order must match the
                    // RvModelFlightStatusDetail constructor; the final true fills the slot read
                    // back as eyFlight in switchFlightTrackState.
                    val rvModel = RvModelFlightStatusDetail(depTerminal, arrTerminal, depTime, arrTime, depAirport, arrAirport, depCity, arrCity, depSchedule, arrSchedule,
                        depDetails, arrDetails, flightId, isWatching, flightNumber, flightState, flightStateColor, isTrackingText, isQueriedForInt, true)
                    detailLiveData.value = Event(rvModel)
                }
            }
            if (result is NetResult.Error) {
                handleNetResult(result)
                // Because availability is checked at failure time, a server error while online
                // leaves the flag false.
                isNoInternet.set(!networkHelper.isNetworkAvailable())
                resultLiveData.value = Event(result)
            }
        }
    }

    fun switchFlightTrackState(rvModelFlightStatus: RvModelFlightStatusDetail) {
        viewModelScope.launch {
            val flightId = rvModelFlightStatus.flightId
            // The new state inverts the model's watched flag, not the switch's checked value, so
            // each call toggles what was last posted.
            val newIsWatchedState = !rvModelFlightStatus.watched
            val result = flightStatusRepository.updateFlight(flightId, newIsWatchedState)
            if (result is NetResult.Success) {
                // Copies the incoming model with the watched flag and switch state replaced; every
                // other field keeps its previous value.
                val rvModel = RvModelFlightStatusDetail(rvModelFlightStatus.departureTerminal, rvModelFlightStatus.arrivalTerminal, rvModelFlightStatus.departureTime,
                    rvModelFlightStatus.arrivalTime, rvModelFlightStatus.departureAirportIata, rvModelFlightStatus.arrivalAirportIata, rvModelFlightStatus.departureCity,
                    rvModelFlightStatus.arrivalCity, rvModelFlightStatus.departureSchedule, rvModelFlightStatus.arrivalSchedule, rvModelFlightStatus.departureLabel,
                    rvModelFlightStatus.arrivalLabel, rvModelFlightStatus.flightId, newIsWatchedState, rvModelFlightStatus.flightNumber,
                    rvModelFlightStatus.flightStatus, rvModelFlightStatus.flightStatusColor, rvModelFlightStatus.trackFlight, newIsWatchedState, rvModelFlightStatus.eyFlight)
                detailLiveData.value = Event(rvModel)
            }
            if (result is NetResult.Error) {
                resultLiveData.value = Event(result)
                // Restore the previous state so the switch reflects the unchanged tracking status
                detailLiveData.value = Event(rvModelFlightStatus)
            }
        }
    }
}
