/*
 * Loads the user's itineraries and turns them into list rows for the active-trips and past-trips
 * pages. Construction sets the toolbar title and calls loadNewNotifications, and the toolbar
 * callbacks turn taps into navigation events. fetchItems wraps the repository's getItineraries in
 * a liveData builder and attaches it as a source of itinerariesResult, so each network result
 * reaches observers wrapped in an Event. The static buildUiModels splits itineraries by the last
 * arrival time against a twelve-hour UTC cutoff, then maps each kept one to a MyTripsUiModel with
 * translated city names, locale-formatted dates and localized labels.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.MyTripsNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.getItineraries
import com.ixrerex.android.etihad.data.repositories.i18n.CitiesTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.uimodels.MyTripsUiModel
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.DateExtensions
import com.ixrerex.android.etihad.freamwork.extensions.formatDateTimeWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.getFlightType
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirport
import com.ixrerex.android.etihad.freamwork.extensions.toZoneId
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * The four dependencies are public properties so that the companion's static helpers can read them
 * through their model parameter.
 */
class MyTripsPagerViewModel(
    val itineraryRepository: ItineraryRepository,
    val stringProvider: StringProvider,
    val citiesTranslationRepository: CitiesTranslationRepository,
    val appPersistedStorage: AppPersistedStorage
) : BaseViewModel<MyTripsNavigation>() {

    /**
     * Each fetchItems call adds one more liveData source to this mediator, and every value a
     * source emits is wrapped in a new Event.
     */
    val itinerariesResult = MediatorLiveData<Event<NetResult<List<Itinerary>>>>()

    val activeTrips = MutableLiveData<List<MyTripsUiModel>>()

    val pastTrips = MutableLiveData<List<MyTripsUiModel>>()
    var itineraries: ArrayList<Itinerary> = arrayListOf()

    init {
        toolbarHelper.apply {
            title.set(stringProvider.getString(R.string.itineraries_title))
            leftActionIcon.set(0)
            rightActionIcon.set(0)
        }
        loadNewNotifications()
    }

    override fun onBackClicked() {
        postNavigation(MyTripsNavigation.NAVIGATE_UP)
    }

    override fun onMenuClicked() {
        postNavigation(MyTripsNavigation.OPEN_NAV_DRAWER)
    }

    override fun onRightActionClicked() {
        postNavigation(MyTripsNavigation.OPEN_NOTIFICATION_CENTER)
    }

    /**
     * The repository call runs on Dispatchers.IO, but MediatorLiveData.addSource must be called on
     * the main thread, so registering the source switches to Dispatchers.Main first.
     */
    fun fetchItems(): Job = viewModelScope.launch(Dispatchers.IO) {
        // MediatorLiveData calls this observer on the main thread, which is why it can set value
        // directly instead of posting it.
        val observer = Observer<NetResult<List<Itinerary>>> { result ->
            itinerariesResult.value = Event(result)
        }
        // The liveData block starts only once the source has an active observer, that is, after it
        // is added to the mediator and the mediator itself is observed. The cast lets
        // getItineraries run on a LiveDataScope<NetResult<*>>. Generics are erased, so the cast
        // does no runtime check.
        val itinerariesSource = liveData<NetResult<List<Itinerary>>> {
            @Suppress("UNCHECKED_CAST")
            (this as LiveDataScope<NetResult<*>>).getItineraries(itineraryRepository)
        }
        withContext(Dispatchers.Main) {
            itinerariesResult.addSource(itinerariesSource, observer)
        }
    }

    companion object {
        // Keeps the itineraries matching the trip type by their last arrival time, then maps them to UI models
        @JvmStatic
        fun buildUiModels(model: MyTripsPagerViewModel, originalItineraries: List<Itinerary>?, type: TripType): ArrayList<MyTripsUiModel> {
            // A null input yields an empty list.
            val trips: ArrayList<MyTripsUiModel> = arrayListOf()
            if (originalItineraries != null) {
                val list: ArrayList<Itinerary> = arrayListOf()
                for (x in originalItineraries) {
                    // The cutoff is the current UTC time minus 12 hours, and it is taken fresh for
                    // each itinerary. At 14:00 UTC the cutoff is 02:00, so a last arrival at 08:00
                    // still counts as Active. An arrival exactly at the cutoff passes neither
                    // isBefore nor isAfter, so it goes into neither list.
                    val currentDateTime = LocalDateTime.now(ZoneOffset.UTC).minusHours(12)
                    // An itinerary with no trips, no legs or no arrival time is skipped. Trips is
                    // still empty at this point, because mapping only starts after filtering.
                    val itineraryDatetime = x.trips.lastOrNull()?.legs?.lastOrNull()?.arrival?.getScheduleDateTime() ?: continue
                    val check = when (type) {
                        TripType.Active -> {
                            currentDateTime.isBefore(itineraryDatetime)
                        }
                        TripType.Past -> {
                            currentDateTime.isAfter(itineraryDatetime)
                        }
                    }
                    if (check) {
                        list.add(x)
                    }
                }

                for (itinerary in list) {
                    val firstTripLeg = itinerary.trips.first().legs.first()
                    // This is the first leg of the last trip, so endDate is the moment the last
                    // trip departs, such as a return flight.
                    val lastTripLeg = itinerary.trips.last().legs.first()
                    val startCityName = model.citiesTranslationRepository.getCityName(firstTripLeg.origin.iata)
                    // The destination is the airport that the first trip's last leg resolves to,
                    // so for a round trip it is the far end of the outbound trip.
                    val destinationCityName = model.citiesTranslationRepository.getCityName(itinerary.trips.first().legs.last().resolveAirport().iata)
                    // Each date is shown in the local time zone of its own airport: the origin for
                    // the start, and the leg's resolved airport for the end.
                    val startDate = firstTripLeg.departure.getScheduleDateTime().toZoneId(firstTripLeg.origin.timeZone)
                            .formatDateTimeWithPattern(DateExtensions.dateFormatPattern, model.appPersistedStorage.locale)
                    val endDate = lastTripLeg.departure.getScheduleDateTime().toZoneId(lastTripLeg.resolveAirport().timeZone)
                            .formatDateTimeWithPattern(DateExtensions.dateFormatPattern, model.appPersistedStorage.locale)
                    // Staff itineraries get the staff label. All others get an empty string.
                    val isStaffTrip = if (itinerary.staffTravel) model.stringProvider.getString(R.string.my_trip_screen_staff_travel_label) else ""

                    // Itineraries with one trip show only the start date. Those with two or more
                    // trips show "start - end".
                    val date = "$startDate${if (itinerary.trips.size > 1) " - " + endDate else ""}"

                    // The arguments are positional, so their order must match MyTripsUiModel's
                    // declaration. The label strings are looked up again for every row.
                    val trip = MyTripsUiModel(
                            itinerary.id,
                            itinerary.pnr,
                            destinationCityName,
                            startCityName,
                            date,
                            isStaffTrip,
                            model.stringProvider.getString(R.string.my_trip_screen_booking_reference_label),
                            model.stringProvider.getString(R.string.my_trips_label_from),
                            model.stringProvider.getString(R.string.call_to_action_delete),
                            false
                    )
                    trips.add(trip)
                }
            }
            return trips
        }

        /**
         * Returns null when the itinerary has no trips, or its first trip has no legs or no
         * departure.
         */
        @JvmStatic
        fun getDepartureTime(model: MyTripsPagerViewModel, itinerary: Itinerary): LocalDateTime? {
            // The departure of the itinerary's first leg.
            return itinerary.trips.firstOrNull()?.legs?.firstOrNull()?.departure?.getScheduleDateTime()
        }
    }
}
