/*
 * Runs the booking search screen. It copies cached preference values into the activity-scoped
 * search view model, sets up the toolbar and back handling, and then hosts a Compose tree that
 * loads popular and new destinations and shows OndBookScreen. A search starts either from the form
 * (handleSearchAction) or from a recent trip (handleRecentSearchAction). Both check the route with
 * TripHelper.isNonMetalRoutes, then either open the booking intent at once or raise the redemption
 * dialog, whose confirm path resumes the same flow. The dialog flag and pendingRecentTrip are
 * state shared between those handlers and the dialog callbacks, and onResume reloads the recent
 * search list each time the fragment comes back.
 */
package com.ixrerex.android.etihad.presentation.ui.book

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.hilt.navigation.compose.hiltViewModel
import com.ey.adobe.model.AdobeFlowType
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobePageName
import com.ey.model.feature.home.CommonDataHolder
import com.ey.model.feature.home.OriginAirportResponse
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.recent_search.PopularAndNewDestinations
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.databinding.FragmentBookingBinding
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.search.components.ShowRedemptionBookingDialog
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.fetchAllDestinations
import com.ixrerex.android.etihad.presentation.ui.search.utils.SearchUtils
import com.ixrerex.android.etihad.presentation.ui.book.component.OndBookScreen
import com.ixrerex.android.etihad.presentation.viewmodel.home.HomeViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.RecentSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@AndroidEntryPoint
class BookingFragment :
    Hilt_BookingFragment<FragmentBookingBinding>(FragmentBookingBinding::inflate) {
    /**
     * Injected by Hilt, so reading either tracker before injection throws for an uninitialised
     * lateinit property.
     */
    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var adobePageTracker: AdobePageTracker


    /**
     * Scoped to the activity, so the search data, such as a chosen origin, outlives this
     * fragment's view and is shared with other fragments of the same activity that ask for this
     * view model.
     */
    private val bookingViewModel: OnDSearchViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike bookingViewModel, so its recent-search state is rebuilt with
     * the fragment.
     */
    private val recentSearchViewModel: RecentSearchViewModel by viewModels()
    private val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Backed by Compose state, so setting it from the plain click handlers recomposes the Surface
     * and adds or removes the redemption dialog.
     */
    private var isRedemptionDialogVisible by mutableStateOf(false)
    /**
     * The recent trip that opened the redemption dialog, or null when the dialog was opened from
     * the search form.
     */
    private var pendingRecentTrip: SearchData? = null
    /**
     * Filled in getResourceKit; until then, or for a missing label, every dialog text read below
     * falls back to an empty string.
     */
    var texts by mutableStateOf<Map<String, String>?>(null)

    /**
     * Both the dialog labels and the toolbar come from the resource kit, and any absent label
     * becomes an empty string rather than null.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val book = resourceKit.getLabel("book")
        val multiCity = resourceKit.getLabel("multi_city")
        // The safe cast yields null when the host is not a HomeActivity, and the toolbar setup
        // below is then skipped entirely.
        val toolbarUpdateListener: ToolbarUpdateListener? = activity as? HomeActivity
        texts = mapOf(
            "dialog_title_redemption_booking" to
                    (resourceKit.getLabel("dialog_title_redemption_booking") ?: ""),
            "dialog_content_redemption_booking" to
                    (resourceKit.getLabel("dialog_content_redemption_booking") ?: ""),
            "cancel" to
                    (resourceKit.getLabel("cancel") ?: ""),
            "continue" to
                    (resourceKit.getLabel("continue") ?: "")
        )

        toolbarUpdateListener?.configureComposeToolbar {
            ToolbarWithTitle(
                title = book ?: "",
                actionText = multiCity ?: "",
                showBackArrow = false,
                onActionClick = {
                    bookingViewModel.trackButtonAction(
                        linkLocation = AdobeLinkLocation.NAVIGATION.value,
                        linkName = AdobeLinkName.MULTI_CITY.value
                    )
                    navController.navigate(R.id.action_nav_booking_to_nav_book_tab, null, getDefaultNavOptions())
                },
                actionTestTag = "multiCity"
            )
        }
    }

    override fun initializeViews() {
        // Defaults to false when the fragment has no arguments or the key is absent, so plain back
        // handling then applies.
        val isProfileBacked = arguments?.getBoolean("isProfileBacked") ?: false
        sharedPreferencesUtils.setAnalyticsFlowType(AdobeFlowType.BOOK.value)
        // Tying the callback to the view lifecycle owner removes it when the view is destroyed, so
        // a recreated view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This fragment is popped first, so when the profile flag is set, the profile
                // screen takes its place rather than opening on top of it.
                findNavController().popBackStack()

                // When opened from the profile, go back to the profile screen
                if (isProfileBacked) {
                    val args = Bundle().apply {
                        putBoolean("isProfileBacked", true)
                    }
                    findNavController().navigate(R.id.profileFragment, args)
                }
            }
        })

        // Load user preferences
        bookingViewModel.lastSearchQuery = sharedPreferencesUtils.getString("ey_country", null)
            ?: ""

        //Initialize cached near_by_airport data to populate in bookingViewModel
        val nearByAirports =
            sharedPreferencesUtils.getString("near_by_airport", null)
        // TypeToken keeps the List element type that erasure would drop, so Gson builds
        // OriginAirportResponse items; a missing preference skips parsing and leaves null.
        val nearByResponse = nearByAirports?.let {
            val typeToken =
                object : TypeToken<List<OriginAirportResponse>>() {}.type
            Gson().fromJson<List<OriginAirportResponse>>(nearByAirports, typeToken)
        }
        if (!nearByResponse.isNullOrEmpty()) {
            bookingViewModel.nearbyOriginAirports = nearByResponse
            // Only an empty origin is filled, so an origin already held by the activity-scoped
            // view model is not overwritten when the user returns to this screen.
            if (bookingViewModel.getSearchData().originAirport == null) {
                //Default the origin to the first cached near by airport
                val selectedResponse = nearByResponse.firstOrNull()
                // Only five fields are copied from the cached response into the Airport; any other
                // Airport fields keep their defaults.
                val airport = selectedResponse?.let {
                    Airport(
                        countryName = it.countryName,
                        cityName = it.cityName,
                        airportName = it.airportName,
                        countryCode = it.countryCode,
                        airportCode = it.airportCode
                    )
                }
                bookingViewModel.setOriginAirport(airport)
            }
        }


        binding.composeView.setContent {
            AppTheme(false, false) {
                val homeViewStates = homeViewModel.viewState.collectAsState()
                val states = recentSearchViewModel.viewState.collectAsState()
                val popularDestinations = remember { mutableStateOf<List<Destination>>(emptyList()) }
                val healineDestinations = remember { mutableStateOf<List<Destination>>(emptyList()) }
                val coroutineScope = rememberCoroutineScope()
                val cityAndAirportCodeResponses = remember { mutableStateOf<List<Destination>>(emptyList()) }

                // Runs once when the composition starts. It seeds the destinations from the shared
                // holder, or from an empty PopularAndNewDestinations when the holder has none, so
                // the screen has a value before any fetch.
                LaunchedEffect(Unit) {
                    bookingViewModel.popularAndNewDestinations.value =
                        CommonDataHolder.popularAndNewDestinations
                            ?: PopularAndNewDestinations()
                }
                // Runs again whenever the home state's popularAndNewDestinations changes. It
                // writes globalConfig and the endpoint into the current state object in place
                // rather than emitting a new state.
                LaunchedEffect(homeViewStates.value.popularAndNewDestinations) {
                    homeViewStates.value.globalConfig =
                        homeViewModel.globalConfigHelper.getGlobalConfigDetails()
                    homeViewStates.value.popularAndNewDestinationsEndpoint =
                        homeViewStates.value.globalConfig?.aemHeadlessEndPoints?.popularDestinationsPath
                    val path = homeViewStates.value.popularAndNewDestinationsEndpoint
                    // With no configured path, nothing is fetched, and the lists and counts set
                    // below keep their previous values.
                    if (!path.isNullOrEmpty()) {
                        homeViewModel.fetchPopularAndNewDestinations(path)
                        val popularAndNewDestinations =
                            homeViewModel.viewState.value.popularAndNewDestinations
                        // The result is read from the home view state right after the fetch call,
                        // and it replaces the seeded value only when it is non-null.
                        if (popularAndNewDestinations != null) {
                            bookingViewModel.popularAndNewDestinations.value = popularAndNewDestinations
                        }
                        // The popular and new destination counts cap the two suggestion lists
                        // (0 when no global configuration is held).
                        bookingViewModel.passengerSelectionIndex.value =  homeViewStates.value.globalConfig?.mobileAppConfigs?.popularDestinationsAppCount ?: 0
                        bookingViewModel.childCount.value = homeViewStates.value.globalConfig?.mobileAppConfigs?.popularNewAppCount ?: 0
                        // The popular map is keyed by the lowercased lastSearchQuery, which holds
                        // the cached "ey_country" preference. A stored "AbC" looks up "abc", and a
                        // missing key or map gives an empty list.
                        bookingViewModel.airportSearchResults = ArrayList(popularAndNewDestinations?.popularDestinations?.get(bookingViewModel.lastSearchQuery.lowercase()) ?: emptyList())
                        // Wrapped in ArrayList copies, so later changes to these view model lists
                        // do not reach the fetched response lists.
                        bookingViewModel.originAirportOptions = ArrayList(popularAndNewDestinations?.newDestinations ?: emptyList())
                        // Receives the remembered holders and the composition's coroutine scope,
                        // so anything it launches is cancelled when this content leaves
                        // composition.
                        fetchAllDestinations(bookingViewModel, cityAndAirportCodeResponses, coroutineScope, popularDestinations, healineDestinations)
                    }
                }
                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Origin falls back to the airport passed in the navigation arguments, then to AUH
                    val airportCode = bookingViewModel.getSearchData().originAirport?.airportCode
                        ?: navController.currentBackStackEntry?.arguments?.getString("airport_code")
                        ?: "AUH"
                    // The numbered callbacks only record analytics and page views. Searching goes
                    // through onSearchClick and onRecentSelected, and both pass the redemption
                    // route check.
                    OndBookScreen(
                        bookingViewModel = bookingViewModel,
                        model = hiltViewModel(),
                        showRecentSearches = states.value.enableRecentSearch,
                        recentSearchList = states.value.recentSearchList,
                        resourceKit = resourceKit,
                        searchTitle = airportCode,
                        onSearchClick = {
                            handleSearchAction()
                        },
                        onRecentSelected = { searchData ->
                            bookingViewModel.sendAdobeAnalytics(
                                linkLocation = AdobeLinkName.BOOK_VIEW.value,
                                linkName = AdobeLinkName.LINK_TYPE_RECENT_SEARCH.value,
                                data = searchData
                            )
                            handleRecentSearchAction(searchData)
                        },
                        onPromoClick = {
                            bookingViewModel.trackButtonAction(linkLocation = null, linkName = AdobeLinkName.FLYING_FROM.value)
                            adobePageTracker.trackPage(AdobePageName.ORIGIN.pageName)
                        },
                        onSecondAction = {
                            bookingViewModel.trackButtonAction(linkLocation = null, linkName = AdobeLinkName.FLYING_TO.value)
                            adobePageTracker.trackPage(AdobePageName.DESTINATION.pageName)
                        },
                        onThirdAction = {
                            bookingViewModel.trackButtonAction(linkLocation = null, linkName = AdobeLinkName.PASSENGER_CABIN_SELECTION.value)
                            adobePageTracker.trackPage(
                                AdobePageName.PASSENGERS_CABIN_SELECTION.pageName
                            )
                        },
                        onFourthAction = {
                            bookingViewModel.trackButtonAction(linkLocation = null, linkName = AdobeLinkName.DATES.value)
                            adobePageTracker.trackPage(AdobePageName.CALENDAR_SCREEN.pageName)
                        },
                        onFifthAction = {
                            bookingViewModel.trackButtonAction(linkLocation = null, linkName = AdobeLinkName.PROMO_CODE.value)
                        },
                        onSixthAction = {
                            bookingViewModel.trackButtonAction(linkLocation = null, linkName = AdobeLinkName.APPLY.value)
                        },
                        onSeventhAction = {
                            bookingViewModel.trackButtonAction(linkLocation = null, linkName = AdobeLinkName.CANCEL.value)
                        },
                    )

                    // Shown only for a route flagged by TripHelper.isNonMetalRoutes. Continue opens
                    // the selected recent trip, or runs proceedWithSearch on the view model's
                    // current search data, and Cancel only hides the dialog.
                    if (isRedemptionDialogVisible) {
                        // onConfirm reads and clears pendingRecentTrip before branching. The
                        // dialog therefore opens the recent trip only once, and a later form
                        // search cannot pick up a stale trip.
                        ShowRedemptionBookingDialog(
                            resourceKit = resourceKit,
                            title = texts?.get("dialog_title_redemption_booking") ?: "",
                            message = texts?.get("dialog_content_redemption_booking") ?: "",
                            confirmLabel = texts?.get("continue") ?: "",
                            cancelLabel = texts?.get("cancel") ?: "",
                            onConfirm = {
                                bookingViewModel.trackButtonAction(linkLocation = null, linkName = AdobeLinkName.REDEMPTION_DIALOG.value)
                                isRedemptionDialogVisible = false
                                val recentTrip = pendingRecentTrip
                                pendingRecentTrip = null
                                if (recentTrip != null) startBookingFlow(recentTrip) else proceedWithSearch()
                            },
                            onCancel = {
                                bookingViewModel.trackButtonAction(linkLocation = null, linkName = AdobeLinkName.REDEMPTION_DIALOG_CANCEL.value)
                                isRedemptionDialogVisible = false
                            },
                            dismissible = false
                        )
                    }
                }
            }
        }

    }

    override fun getCommonAnalyticsData(): MutableMap<String, String> {
        TODO("Not yet implemented")
    }
    /**
     * Comparing with true treats a null result from isNonMetalRoutes as an allowed route, so the
     * trip opens straight away.
     */
    private fun handleRecentSearchAction(selectedTrip: SearchData) {
        val isForbiddenDestination = TripHelper.isNonMetalRoutes(
            resourceKit,
            selectedTrip.originAirport,
            selectedTrip.destinationAirport
        ) == true

        if(!isForbiddenDestination) {
            startBookingFlow(selectedTrip)
        } else {
            // forbidden route selected - block user and show message
            pendingRecentTrip = selectedTrip
            isRedemptionDialogVisible = true
        }
    }

    private fun handleSearchAction() {
        // The same check, run on the view model's current origin and destination, which
        // getSearchData supplies at the moment of the click.
        val isForbiddenDestination = TripHelper.isNonMetalRoutes(
            resourceKit,
            bookingViewModel.getSearchData().originAirport,
            bookingViewModel.getSearchData().destinationAirport
        ) == true

        if(!isForbiddenDestination) {
            proceedWithSearch()
        } else {
            // Cleared so that confirming the dialog runs proceedWithSearch, not a recent trip left
            // over from an earlier cancelled dialog.
            pendingRecentTrip = null
            isRedemptionDialogVisible = true
        }
    }
    /**
     * The search analytics go first, then the search is saved to recents, then the search screen opens.
     * All three read the same current search data.
     */
    private fun proceedWithSearch() {
        bookingViewModel.sendAdobeAnalytics(
            linkName = AdobeLinkName.BOOK_VIEW.value
        )
        // The search is stored before navigation, so it can appear in the recent list when
        // onResume reloads it.
        recentSearchViewModel.insertRecentSearch(bookingViewModel.getSearchData())

        // navigate to search screen
        startBookingFlow(bookingViewModel.getSearchData())
    }
    /**
     * Builds the intent through SearchUtils from the trip, resource kit and preferences, and
     * starts a separate activity. This fragment stays in place underneath.
     */
    private fun startBookingFlow(selectedTrip: SearchData) {
        startActivity(
            SearchUtils.createBookingIntent(requireActivity(), selectedTrip, resourceKit, sharedPreferencesUtils)
        )
    }
    override fun onResume() {
        super.onResume()
        // The list is emptied before reloading, so entries from the previous visit are not shown
        // while showRecentSearchList fills it again.
        recentSearchViewModel.viewStateFlow.update {
            it.copy(recentSearchList = emptyList())
        }
        recentSearchViewModel.showRecentSearchList()
        // The global configuration is requested again on each resume, after the recent list reload
        // has been started.
        recentSearchViewModel.getGlobalConfig()
    }

}
