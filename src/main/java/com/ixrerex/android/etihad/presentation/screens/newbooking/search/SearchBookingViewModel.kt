/*
 * Builds the airport suggestion list for the booking search screen and sends it to the view
 * through airportsLiveData. getAirportsList runs in viewModelScope and does its lookup on the IO
 * dispatcher. It reads the cached airports and picks a set of IATA route pairs from JsonHelper. It
 * narrows those pairs to codes, resolves each code against the cache and maps the matches to
 * RvModel rows. The toolbar's back action posts NAVIGATE_UP.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.search

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.data.navigation.SearchBookingNavigation
import com.ixrerex.android.etihad.data.repositories.data.AirportsRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.AirportInfo
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.utils.JsonHelper
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchBookingViewModel(
    val jsonHelper: JsonHelper,
    val airportsRepository: AirportsRepository,
    val appPersistedStorage: AppPersistedStorage
) : BaseViewModel<SearchBookingNavigation>() {

    val airportsLiveData = MutableLiveData<Event<ArrayList<RvModel>>>()
    val searchText = ObservableField("")

    init {
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    override fun onBackClicked() {
        postNavigation(SearchBookingNavigation.NAVIGATE_UP)
    }


    fun getAirportsList(isManageBooking: Int, flightStatusSearch: Boolean, searchText: String) {
        viewModelScope.launch {
            val airports = withContext(Dispatchers.IO) {
                val airportList = airportsRepository.loadCachedAirports()
                // Only 1001 or 1002 with flightStatusSearch false selects getIataPairs. Every
                // other combination, such as 1001 with true or 1003 with false, uses the
                // flight-status pairs.
                val destinationsList = when (isManageBooking) {
                    1001, 1002 ->
                        when (flightStatusSearch) {
                            true -> jsonHelper.getIataFlightStatusPairs()
                            false -> jsonHelper.getIataPairs()
                        }
                    else -> jsonHelper.getIataFlightStatusPairs()
                }

                val destinationAirports = when {
                    searchText.isNotEmpty() -> {
                        // searchText is matched as a whole origin code, ignoring case, so "auh"
                        // finds "AUH" but "AU" finds nothing. No match gives an empty list, not
                        // every airport.
                        val matchedPair = destinationsList.firstOrNull { it.iata.equals(searchText, ignoreCase = true) }
                        matchedPair?.destinations ?: emptyList()
                    }

                    else -> destinationsList.map { it.iata }
                }

                val airportInfos = arrayListOf<AirportInfo>()
                // Rows keep the order of destinationAirports. Codes with no cached airport are
                // dropped, and a code listed twice yields two rows.
                destinationAirports.forEach { airportCode ->
                    airportList.firstOrNull { airport -> airportCode.equals(airport.code, ignoreCase = true) }?.let {
                        airportInfos.add(it)
                    }
                }


                val models = arrayListOf<RvModel>()
                airportInfos.forEach { airport ->
                    models.add(RvModel(airport.airportName, airport.countryName, airport.cityName, airport.code))
                }
                models
            }
            // postValue delivers on the main thread. Several posts made before delivery collapse
            // into the last one.
            airportsLiveData.postValue(Event(airports))
        }
    }
}
