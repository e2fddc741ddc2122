/*
 * Shows the flight search summary screen in Compose and turns the shared search data into either a
 * booking launch or a redemption dialog. Origin, destination, passengers, cabin and dates are all
 * read from the activity-scoped OnDSearchViewModel, so edits made on other screens of the same
 * activity are seen here. initializeViews installs back handling, loads the texts once and reruns
 * the value updater on each stop-over state change. SearchSummaryContent is given the fragment
 * itself, which gives it the internal state and actions. Both back paths clear calendar prices and
 * filters only while airports are loading, then reset that flag and pop the back stack.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search

import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.EYDateUtils
import com.ey.common.state.UiState
import com.ey.model.feature.search.enums.TripType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentSearchSummaryBinding
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.search.utils.SearchUtils
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.RecentSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.EtihadAirwaysTheme
import javax.inject.Inject

@AndroidEntryPoint
class SearchSummaryFragment :
    Hilt_SearchSummaryFragment<FragmentSearchSummaryBinding>(FragmentSearchSummaryBinding::inflate) {

    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    /**
     * Scoped to the activity, so it holds the same search data the earlier search screens edited;
     * validation, stop-over requests and booking all read from it.
     */
    internal val paxClassViewModel: OnDSearchViewModel by activityViewModels()

    /**
     * Also scoped to the activity; its stopOverState is the key of the LaunchedEffect that reruns
     * the value updater.
     */
    private val stopOverSearchViewModel: StopOverSearchViewModel by activityViewModels()
    /**
     * Scoped to the fragment and used here only to store the search as a recent one before
     * booking.
     */
    private val recentSearchViewModel: RecentSearchViewModel by viewModels()

    internal var isSelectingOrigin by mutableStateOf(true)

    /**
     * Stays null until loaded. fetchCallStopOver does nothing while it is null or empty, and it
     * reads the "baseUrl" entry from it.
     */
    var texts by mutableStateOf<Map<String, String>?>(null)

    /**
     * Compose state, so setting it in handleSearchAction makes the content recompose and show the
     * dialog.
     */
    internal var isRedemptionDialogVisible by mutableStateOf(false)
    /**
     * Recomputed from the current search data on every read. Nothing is cached. Enabled only
     * when no required field is missing (isDataValid reports a missing one).
     */
    val isButtonEnabled: Boolean
        get() = !isDataValid()

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // A missing label gives an empty toolbar title rather than null.
        val searchSummary = resourceKit.getLabel("searchSummary") ?: ""
        (activity as? HomeActivity)?.configureComposeToolbar {
            ToolbarWithTitle(
                title = searchSummary,
                onBackClick = {
                    if (paxClassViewModel.isLoadingAirports.value) {
                        // Clearing is conditional, but the loading flag is then forced to false in
                        // every case before the back stack is popped.
                        paxClassViewModel.resetCalendarPrices()
                        paxClassViewModel.resetFilters()
                    }
                    paxClassViewModel.isLoadingAirports.value = false
                    navController.popBackStack()
                }
            )
        }
    }

    override fun initializeViews() {
        with(binding) {
            composeView.setContent {
                val coroutineScope = rememberCoroutineScope()
                val stopOverState = stopOverSearchViewModel.stopOverState.collectAsState()
                val departureSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val returnSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val stopOverSheetState =
                    rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // The value and its setter are taken apart so the same setter serves both the
                // value updater and the content's onSelected. Both therefore write one shared
                // UiState.
                val (uiState, setUiState) = remember { mutableStateOf<UiState<*>>(UiState<Any?>()) }

                LaunchedEffect(Unit) {
                // Registered with the fragment as lifecycle owner, so the dispatcher drops it when
                // the fragment is destroyed. It is enabled from the start, so system back runs the
                // same reset-and-pop as the toolbar's back click.
                requireActivity().onBackPressedDispatcher.addCallback(
                    this@SearchSummaryFragment,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            if (paxClassViewModel.isLoadingAirports.value) {
                                paxClassViewModel.resetCalendarPrices()
                                paxClassViewModel.resetFilters()
                            }
                            paxClassViewModel.isLoadingAirports.value = false
                            navController.popBackStack()
                        }
                    }
                )
                }

                // Keyed on Unit, so it runs once when the content first enters composition.
                LaunchedEffect(Unit) {
                    SearchSummaryTextsLoader(this@SearchSummaryFragment).invoke()
                }
                // Keyed on the stop-over value, so each new value cancels any running update and
                // starts a new one with the current uiState.
                LaunchedEffect(stopOverState.value) {
                    SearchSummaryValueUpdater(setUiState, uiState, stopOverState).invoke()
                }
                EtihadAirwaysTheme(false, false) {
                    // The sheet states are passed under other parameter names: departure becomes
                    // paxSheetState, return becomes originSheetState and stop-over becomes
                    // calendarSheetState.
                    SearchSummaryContent(
                        fragment = this@SearchSummaryFragment,
                        paxSheetState = departureSheetState,
                        originSheetState = returnSheetState,
                        calendarSheetState = stopOverSheetState,
                        uiState = uiState,
                        scope = coroutineScope,
                        onSelected = setUiState,
                    )
                }
            }
        }
    }

    // Returns true when any required search field is missing or blank
    private fun isDataValid(): Boolean {
        // The checks run in order and the first missing field returns true. Each check calls
        // getSearchData() again. For example, an origin with code "AUH" but a blank city name
        // fails here.
        if (paxClassViewModel.getSearchData().originAirport?.cityName.isNullOrBlank()) return true
        if (paxClassViewModel.getSearchData().originAirport?.airportCode.isNullOrBlank()) return true
        if (paxClassViewModel.getSearchData().destinationAirport?.cityName.isNullOrBlank()) return true
        if (paxClassViewModel.getSearchData().destinationAirport?.airportCode.isNullOrBlank()) return true
        if (paxClassViewModel.getSearchData().paxData.isEmpty()) return true
        // A passenger map with entries that are all zero, such as adult=0 and child=0, sums to 0
        // and counts as missing.
        if (paxClassViewModel.getSearchData().paxData.values.sum() == 0) return true
        if (paxClassViewModel.getSearchData().cabinType.name.isBlank()) return true
        if (paxClassViewModel.getSearchData().departureDate == null) return true
        // A departure date that is set but formats to blank under either pattern also counts as
        // missing.
        if (EYDateUtils.formatLocalDateEnglish(
                paxClassViewModel.getSearchData().departureDate,
                "MMM dd"
            ).isNullOrBlank()
        ) return true
        if (EYDateUtils.formatLocalDateEnglish(
                paxClassViewModel.getSearchData().departureDate,
                "EEE"
            ).isNullOrBlank()
        ) return true
        // The return date is checked only for round trips, so a one-way search with a null
        // returnDate can still pass.
        if (paxClassViewModel.getSearchData().tripType == TripType.ROUND_TRIP) {
            if (paxClassViewModel.getSearchData().returnDate == null) return true
            if (EYDateUtils.formatLocalDateEnglish(
                    paxClassViewModel.getSearchData().returnDate,
                    "MMM dd"
                ).isNullOrBlank()
            ) return true
            if (EYDateUtils.formatLocalDateEnglish(
                    paxClassViewModel.getSearchData().returnDate,
                    "EEE"
                ).isNullOrBlank()
            ) return true
        }
        // Reaching here means every required field is present, so isButtonEnabled becomes true.
        return false
    }

    internal fun fetchCallStopOver() {
        // A stop-over is requested only for round trips on routes that TripHelper does not class
        // as non-metal.
        if (!TripHelper.isNonMetalRoutes(
                resourceKit,
                paxClassViewModel.getSearchData().originAirport,
                paxClassViewModel.getSearchData().destinationAirport
            ) && paxClassViewModel.getSearchData().tripType == TripType.ROUND_TRIP
        ) {
            val searchData = paxClassViewModel.getSearchData()

            // The texts must already be loaded because the base URL comes from them. Otherwise the
            // call returns without doing anything.
            if (!this.texts.isNullOrEmpty() &&
                searchData.originAirport != null &&
                searchData.destinationAirport != null &&
                searchData.departureDate != null &&
                searchData.cabinType.name.isNotEmpty()
            ) {
                // A missing or empty geo country code in shared preferences skips the request.
                val countryCode = resourceKit.sharedPreferencesUtils.getString("GEO_COUNTRY_CODE", null)
                if (!countryCode.isNullOrEmpty()) {
                    // The outer check already requires a round trip, so in practice this passes
                    // only when returnDate is non-null.
                    if (searchData.tripType != TripType.ROUND_TRIP || searchData.returnDate != null) {
                        // Dates are sent as yyyy-MM-dd, and journeyType is "return" for round
                        // trips. An airport with a null code is sent as an empty string.
                        stopOverSearchViewModel.fetchStopOver(
                            baseUrl = this@SearchSummaryFragment.texts?.get("baseUrl").orEmpty(),
                            cabinClass = searchData.cabinType.name,
                            departureDate = EYDateUtils.formatLocalDateEnglish(
                                searchData.departureDate,
                                "yyyy-MM-dd"
                            ),
                            destination = searchData.destinationAirport?.airportCode.orEmpty(),
                            journeyType = if (searchData.tripType == TripType.ROUND_TRIP) "return" else "oneway",
                            origin = searchData.originAirport?.airportCode.orEmpty(),
                            returnDate = EYDateUtils.formatLocalDateEnglish(
                                searchData.returnDate,
                                "yyyy-MM-dd"
                            ),
                            countryCode = resourceKit.sharedPreferencesUtils.getString("GEO_COUNTRY_CODE", null)
                                .orEmpty(),
                        )
                    }
                }
            }
        }
    }

    internal fun handleSearchAction() {
        // Non-metal routes show the redemption dialog instead of searching. All other routes go
        // straight to proceedWithSearch.
        if (TripHelper.isNonMetalRoutes(
                resourceKit,
                paxClassViewModel.getSearchData().originAirport,
                paxClassViewModel.getSearchData().destinationAirport
            )
        ) {
            isRedemptionDialogVisible = true
        } else {
            proceedWithSearch()
        }
    }

    internal fun proceedWithSearch() {
        // The search is saved as recent before the booking activity starts, and the analytics
        // event follows the launch.
        recentSearchViewModel.insertRecentSearch(paxClassViewModel.getSearchData())
        val activity = requireActivity()
        startActivity(
            SearchUtils.createBookingIntent(
                activity,
                paxClassViewModel.getSearchData(),
                resourceKit,
                sharedPreferencesUtils
            )
        )
        // Sends the analytics event with the SEARCH_SUMMARY link name.
        paxClassViewModel.sendAdobeAnalytics(linkName = AdobeLinkName.SEARCH_SUMMARY.value)
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

}
