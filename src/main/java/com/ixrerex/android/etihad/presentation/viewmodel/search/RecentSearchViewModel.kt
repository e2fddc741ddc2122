package com.ixrerex.android.etihad.presentation.viewmodel.search

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.cache.roomdb.entity.RecentSearchEntity
import com.ey.cache.roomdb.repository.RecentSearchCacheRepository
import com.ey.model.api.Resource
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.enums.TripType
import com.ey.model.feature.search.recent_search.GlobalConfigResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrerex.android.etihad.domain.repository.search.GlobalConfigRepository
import com.ixrerex.android.etihad.presentation.ui.search.RecentSearchViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RecentSearchViewModel @Inject constructor(
    private val cacheRepository: RecentSearchCacheRepository,
    private val globalConfigRepository: GlobalConfigRepository
) : EyBaseViewModel() {

    /**
     * Starts as a default-built config rather than null, so the 90-day, count-of-3 and enabled
     * fallbacks apply until a Success result replaces it.
     */
    val globalConfigState = mutableStateOf<GlobalConfigResponse?>(GlobalConfigResponse())

    /**
     * Internal mutable state flow used to update and emit the current view state.
     * Initialized with an empty list and recent search enabled.
     */
    val viewStateFlow = MutableStateFlow(RecentSearchViewState(emptyList(), true))

    /**
     * Public immutable [StateFlow] exposing the current [RecentSearchViewState] to observers.
     */
    val viewState: StateFlow<RecentSearchViewState> = viewStateFlow.asStateFlow()

    /**
     * Returns only after the recent-search flow finishes collecting. Entries from every emission
     * are appended to one list, in the order the repository gives them.
     */
    private suspend fun fetchRecentSearchListDB(): List<SearchData> {
        return try {
            withContext(Dispatchers.IO) {
                val recentSearchList = mutableListOf<SearchData>()
                // Collect the cached entries and decode each stored JSON value.
                cacheRepository.getRecentSearches().collect { res ->
                    res.data?.let { rEntity ->
                        if (rEntity.isNotEmpty())
                            rEntity.forEach { item ->
                                // Entries without a stored value are skipped.
                                item.value?.let { value ->
                                    val data = (Gson().fromJson<SearchData>(
                                        value,
                                        object : TypeToken<SearchData>() {}.type
                                    ))
                                    recentSearchList.add(data)
                                }
                            }
                    }
                }
                recentSearchList
            }
        } catch (ex: Exception) {
            // Any failure while reading or decoding, including one malformed stored value, yields
            // an empty list rather than a partial one.
            emptyList()
        }
    }

    /**
     * Loads the global configuration for the app and triggers additional logic
     * like cleaning up old recent searches and updating UI state.
     */
    fun getGlobalConfig() {
        launchSafely {
            // Collect global configuration emitted by the repository.
            globalConfigRepository.getGlobalConfig().collect { appConfig ->
                when (appConfig) {
                    is Resource.Loading -> {
                    }

                    // On error, clean up expired searches with the current config and update the UI.
                    is Resource.Error -> {
                        // The load failed, but cleanup and refresh still run, using whatever
                        // config is stored: the default one or one kept from an earlier Success.
                        viewModelScope.launch {
                            try {
                                withContext(Dispatchers.IO) {
                                    // If config is missing or doesn't contain mobileAppConfigs, use default value of 90 days.
                                    val days =
                                        globalConfigState.value?.mobileAppConfigs?.recentSearchExpiryDays.let { expDay ->
                                            expDay ?: 90
                                        }
                                    // Delete recent searches older than expiry days.
                                    cacheRepository.deleteRecentSearch(days)
                                        .collect {
                                            // The deletion result is not used further.
                                            it.data == true
                                        }
                                    // Refresh the UI with the latest data from the cache.
                                    showRecentSearchList()
                                }
                            } catch (ex: Exception) {
                            }
                        }
                    }

                    // On success, store config and then trigger cleanup/UI update logic.
                    is Resource.Success -> {
                        // A Success with null data changes nothing: no config is stored, no
                        // cleanup runs and the list is not refreshed.
                        appConfig.data?.let { gConfig ->
                            globalConfigState.value = gConfig
                            // Launch a coroutine to delete expired recent searches and update the UI.
                            viewModelScope.launch {
                                try {
                                    // Expiry falls back to 90 days when the field or any parent on
                                    // the path is null.
                                    withContext(Dispatchers.IO) {
                                        // If config is missing or doesn't contain mobileAppConfigs, use default value of 90 days.
                                        val days =
                                            globalConfigState.value?.mobileAppConfigs?.recentSearchExpiryDays.let { expDay ->
                                                expDay ?: 90
                                            }
                                        // Delete recent searches older than expiry days.
                                        cacheRepository.deleteRecentSearch(days)
                                            .collect {
                                                // The deletion result is not used further.
                                                it.data == true
                                            }
                                        // Refresh the UI with the latest data from the cache.
                                        showRecentSearchList()
                                    }
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }

                    is Resource.Reset -> {
                    }
                    is Resource.Complete -> {}
                }
            }
        }
    }

    /**
     * Inserts a new [SearchData] entry into the recent search cache.
     * If a search with the same values already exists, it does not insert a duplicate.
     *
     * @param searchData The search data to be saved in cache.
     */
    fun insertRecentSearch(searchData: SearchData) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // If reading or decoding fails, this list is empty, so the duplicate check
                    // finds nothing and the insert goes ahead.
                    val recentSearchList = fetchRecentSearchListDB()
                    // Only ONE_WAY and ROUND_TRIP are checked for duplicates. Any other trip type
                    // is always inserted.
                    recentSearchList.forEach { dataItem ->
                        // Check for duplicates based on trip type and travel details.
                        when (searchData.tripType) {
                            TripType.ONE_WAY -> {
                                // Airports are matched by name. The return date is ignored for
                                // one-way searches.
                                if (dataItem.tripType == searchData.tripType && dataItem.originAirport?.airportName == searchData.originAirport?.airportName
                                    && dataItem.destinationAirport?.airportName == searchData.destinationAirport?.airportName
                                    && dataItem.departureDate == searchData.departureDate
                                ) {
                                    // Duplicate found; exit without inserting.
                                    return@withContext
                                }
                            }

                            TripType.ROUND_TRIP -> {
                                // A round trip counts as a duplicate only when the return date
                                // also matches, so the same route on a different return date is
                                // stored again.
                                if (dataItem.tripType == searchData.tripType && dataItem.originAirport?.airportName == searchData.originAirport?.airportName
                                    && dataItem.destinationAirport?.airportName == searchData.destinationAirport?.airportName
                                    && dataItem.departureDate == searchData.departureDate &&
                                    dataItem.returnDate == searchData.returnDate
                                ) {
                                    // Duplicate found; exit without inserting.
                                    return@withContext
                                }
                            }

                            else -> {

                            }
                        }
                    }
                    // Stored as Gson JSON so that decoding it back into SearchData can restore it.
                    val searchDataString = Gson().toJson(searchData)
                    // Create a new RecentSearchEntity with a unique timestamp key.
                    val recentSearchEntity = RecentSearchEntity(
                        timeStampKey = System.currentTimeMillis()
                            .toString(), // Use current time in ms as unique key.
                        value = searchDataString
                    )
                    // Save the entry to cache.
                    cacheRepository.saveRecentSearch(recentSearchEntity)
                        .collect {
                            // The save result is not used further.
                            it.data == true
                        }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Shows the list of recent searches from the cache.
     * It collects each emitted resource and processes it to update the UI.
     */
    fun showRecentSearchList() {
        // Each call starts its own collector on the cache flow.
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Every emitted resource triggers a full re-read and decode of the cache
                    // inside handleResource.
                    cacheRepository.getRecentSearches().collect { // Handle the resource by updating the view state.
                        handleResource(it)
                    }

                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Handles the [Resource] object containing recent search data and updates the UI state.
     * Applies limits based on the app configuration for the number of items to display.
     *
     * @param recentSearchData The result from the recent search cache.
     */
    private suspend fun handleResource(recentSearchData: Resource<List<RecentSearchEntity>?>) {
        // Only update the state when the cache returned data.
        recentSearchData.data?.let { rData ->
            val recentSearchList = fetchRecentSearchListDB()
            // Retrieve the maximum number of recent searches to display from global config, default to 3.
            val count =
                globalConfigState.value?.mobileAppConfigs?.recentSearchAppCount.let { count ->
                    count ?: 3
                }
            // Build a sublist limited by the configured count.
            val recentList =
                recentSearchList.subList(
                    0,
                    if (count > recentSearchList.size)
                        recentSearchList.size else count
                )
            // The list is capped at the configured count. For example, with a count of 3, five
            // stored searches show the first three, and two stored searches show both. Recent
            // search stays enabled unless the config sets the flag.
            viewStateFlow.update {
                it.copy(
                    recentSearchList = recentList,
                    enableRecentSearch = globalConfigState.value?.flightSearchPanel?.enableRecentSearch
                        ?: true
                )
            }
        }
    }
}
