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
import com.ey.adobe.model.AdobeFlowType
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobePageName
import com.ey.model.feature.home.CommonDataHolder
import com.ey.model.feature.home.OriginAirportResponse
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.recent_search.PopularAndNewDestinations
import com.ey.model.routemap.Airport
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
    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var adobePageTracker: AdobePageTracker


    /**
     * Activity-scoped, so the search state is shared across fragments of this activity and
     * outlives this fragment's view. The other two view models belong to this fragment only.
     */
    private val bookingViewModel: OnDSearchViewModel by activityViewModels()
    private val recentSearchViewModel: RecentSearchViewModel by viewModels()
    private val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Compose state, so setting it from the search handlers recomposes the content and shows or
     * hides the redemption dialog.
     */
    private var isRedemptionDialogVisible by mutableStateOf(false)
    /**
     * Filled in getResourceKit. Until then, and for any missing resource, the dialog labels are
     * empty strings.
     */
    var texts by mutableStateOf<Map<String, String>?>(null)

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val book = resourceKit.getString("book")
        val multiCity = resourceKit.getString("multi_city")
        val toolbarUpdateListener: ToolbarUpdateListener? = activity as? HomeActivity
        texts = mapOf(
            "dialog_title_redemption_booking" to
                    (resourceKit.getString("dialog_title_redemption_booking") ?: ""),
            "dialog_content_redemption_booking" to
                    (resourceKit.getString("dialog_content_redemption_booking") ?: ""),
            "cancel" to
                    (resourceKit.getString("cancel") ?: ""),
            "continue" to
                    (resourceKit.getString("continue") ?: "")
        )

        toolbarUpdateListener?.configureComposeToolbar {
            ToolbarWithTitle(
                title = book ?: "",
                subtitle = multiCity ?: "",
                showNavigationIcon = false,
                onBackClick = {
                    bookingViewModel.trackLinkClick(
                        adobeLinkLocation = AdobeLinkLocation.NAVIGATION.value,
                        adobeLinkName = AdobeLinkName.MULTI_CITY.value
                    )
                    navController.navigate(R.id.action_nav_booking_to_nav_book_tab, null, defaultNavOptions)
                },
                text = "multiCity"
            )
        }
    }

    override fun initializeViews() {
        val isProfileBacked = arguments?.getBoolean("isProfileBacked") ?: false
        sharedPreferencesUtils.setFlowType(AdobeFlowType.BOOK.value)
        // Registered against viewLifecycleOwner, so the callback is removed with the view and does
        // not pile up each time the view is created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This screen is popped before the profile is pushed, so it does not stay beneath
                // the profile on the back stack.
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
        bookingViewModel.countryCode = sharedPreferencesUtils.getString("ey_country", null)
            ?: ""

        //Initialize cached near_by_airport data to populate in bookingViewModel
        val nearByAirports =
            sharedPreferencesUtils.getString("near_by_airport", null)
        // Gson needs the TypeToken to keep the element type of the list; without it the elements
        // would come back as LinkedTreeMap rather than OriginAirportResponse.
        val nearByResponse = nearByAirports?.let {
            val typeToken =
                object : TypeToken<List<OriginAirportResponse>>() {}.type
            Gson().fromJson<List<OriginAirportResponse>>(nearByAirports, typeToken)
        }
        if (!nearByResponse.isNullOrEmpty()) {
            bookingViewModel.nearByAirports = nearByResponse
            // The origin is only defaulted when none is chosen yet, so a selection already held in
            // the activity-scoped view model is not overwritten when this view is recreated.
            if (bookingViewModel.getSearchData().originAirport == null) {
                //Default the origin to the first cached near by airport
                val selectedResponse = nearByResponse.firstOrNull()
                val airport = selectedResponse?.let {
                    Airport(
                        countryName = it.countryName,
                        cityName = it.cityName,
                        airportName = it.airportName,
                        countryCode = it.countryCode,
                        airportCode = it.airportCode
                    )
                }
                // nearByResponse is non-empty at this point, so airport is the first cached
                // airport and not null.
                bookingViewModel.updateOriginAirport(airport)
            }
        }


        binding.composeView.setContent {
            AppTheme(false, false) {
                val homeViewStates = homeViewModel.viewState.collectAsState()
                val states = recentSearchViewModel.viewState.collectAsState()
                val popularDestinations = remember { mutableStateOf<List<String>>(emptyList()) }
                val healineDestinations = remember { mutableStateOf<List<String>>(emptyList()) }
                val coroutineScope = rememberCoroutineScope()
                val cityAndAirportCodeResponses = remember { mutableStateOf<List<String>>(emptyList()) }

                // Runs once on entry. An empty PopularAndNewDestinations is used when nothing is
                // held in CommonDataHolder, so the value is never null.
                LaunchedEffect(Unit) {
                    bookingViewModel.popularAndNewDestinations.value =
                        CommonDataHolder.popularAndNewDestinations
                            ?: PopularAndNewDestinations()
                }
                // Keyed on the home state's popularAndNewDestinations, so this runs on first
                // composition and again each time that value changes.
                LaunchedEffect(homeViewStates.value.popularAndNewDestinations) {
                    homeViewStates.value.globalConfigResponse =
                        homeViewModel.globalConfigHelper.getGlobalConfigDetails()
                    homeViewStates.value.popularDestinationsPath =
                        homeViewStates.value.globalConfigResponse?.aemHeadlessEndPoints?.popularDestinationsPath
                    val path = homeViewStates.value.popularDestinationsPath
                    // With no configured path nothing is fetched, and the value seeded by the
                    // first effect stays in place.
                    if (!path.isNullOrEmpty()) {
                        homeViewModel.fetchPopularDestinations(path)
                        val popularAndNewDestinations =
                            homeViewModel.viewState.value.popularAndNewDestinations
                        // The previous view model value is kept when the home state still holds
                        // none.
                        if (popularAndNewDestinations != null) {
                            bookingViewModel.popularAndNewDestinations.value = popularAndNewDestinations
                        }
                        bookingViewModel.popularDestinationsCount.value =  homeViewStates.value.globalConfigResponse?.mobileAppConfigs?.popularDestinationsAppCount
                        bookingViewModel.newDestinationsCount.value = homeViewStates.value.globalConfigResponse?.mobileAppConfigs?.popularNewAppCount
                        // popularDestinations is keyed by the lowercased country code. An unknown
                        // or empty code gives an empty list, and both lists are copied into new
                        // ArrayLists for the view model.
                        bookingViewModel.popularDestinationList = ArrayList(popularAndNewDestinations?.popularDestinations?.get(bookingViewModel.countryCode.lowercase()) ?: emptyList())
                        bookingViewModel.newDestinationList = ArrayList(popularAndNewDestinations?.newDestinations ?: emptyList())
                        fetchAllDestinations(bookingViewModel = bookingViewModel, cityAndAirportCodeResponses = cityAndAirportCodeResponses, coroutineScope = coroutineScope, popularDestinations = popularDestinations, healineDestinations = healineDestinations)
                    }
                }
                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Origin falls back to the airport passed in the navigation arguments, then to AUH
                    val airportCode = bookingViewModel.getSearchData().originAirport?.airportCode
                        ?: navController.currentBackStackEntry?.arguments?.getString("airport_code")
                        ?: "AUH"
                    OndBookScreen(
                        viewModel = bookingViewModel,
                        context = null,
                        enableRecentSearch = states.value.enableRecentSearch,
                        recentSearches = states.value.recentSearchList,
                        resourceKit = getResourceKit(),
                        defaultAirportCode = airportCode,
                        onSearchClicked = {
                            handleSearchAction()
                        },
                        onRecentTripSelected = { searchData ->
                            bookingViewModel.performSearch(
                                landingScreen = false,
                                adobeLinkLocation = AdobeLinkName.BOOK_VIEW.value,
                                adobeLinkName = AdobeLinkName.LINK_TYPE_RECENT_SEARCH.value,
                                selectedTrip = searchData,
                                isTripDetailsFromCache =  true
                            )
                            handleRecentSearchAction(searchData)
                        },
                        onFromClick = {
                            bookingViewModel.trackLinkClick(adobeLinkLocation = null, adobeLinkName = AdobeLinkName.FLYING_FROM.value)
                            adobePageTracker.trackPage(AdobePageName.ORIGIN.pageName)
                        },
                        onToClick = {
                            bookingViewModel.trackLinkClick(adobeLinkLocation = null, adobeLinkName = AdobeLinkName.FLYING_TO.value)
                            adobePageTracker.trackPage(AdobePageName.DESTINATION.pageName)
                        },
                        onPassengerClick = {
                            bookingViewModel.trackLinkClick(adobeLinkLocation = null, adobeLinkName = AdobeLinkName.PASSENGER_CABIN_SELECTION.value)
                            adobePageTracker.trackPage(
                                AdobePageName.PASSENGERS_CABIN_SELECTION.pageName
                            )
                        },
                        onDateClick = {
                            bookingViewModel.trackLinkClick(adobeLinkLocation = null, adobeLinkName = AdobeLinkName.DATES.value)
                            adobePageTracker.trackPage(AdobePageName.CALENDAR_SCREEN.pageName)
                        },
                        onPromoCodeClick = {
                            bookingViewModel.trackLinkClick(adobeLinkLocation = null, adobeLinkName = AdobeLinkName.PROMO_CODE.value)
                        },
                        onApplyClick = {
                            bookingViewModel.trackLinkClick(adobeLinkLocation = null, adobeLinkName = AdobeLinkName.APPLY.value)
                        },
                        onCloseClick = {
                            bookingViewModel.trackLinkClick(adobeLinkLocation = null, adobeLinkName = AdobeLinkName.CANCEL.value)
                        },
                    )

                    // Shown only for a route flagged by TripHelper.isNonMetalRoutes. Continue runs
                    // proceedWithSearch on the view model's current search data, and Cancel only
                    // hides the dialog.
                    if (isRedemptionDialogVisible) {
                        ShowRedemptionBookingDialog(
                            resourceKit = getResourceKit(),
                            title = texts?.get("dialog_title_redemption_booking") ?: "",
                            messages = texts?.get("dialog_content_redemption_booking") ?: "",
                            primaryButtonLabel = texts?.get("continue") ?: "",
                            secondaryButtonLabel = texts?.get("cancel") ?: "",
                            onPrimaryButtonClick = {
                                bookingViewModel.trackLinkClick(adobeLinkLocation = null, adobeLinkName = AdobeLinkName.REDEMPTION_DIALOG.value)
                                isRedemptionDialogVisible = false
                                proceedWithSearch()
                            },
                            onSecondaryButtonClick = {
                                bookingViewModel.trackLinkClick(adobeLinkLocation = null, adobeLinkName = AdobeLinkName.REDEMPTION_DIALOG_CANCEL.value)
                                isRedemptionDialogVisible = false
                            },
                            scrollState = false
                        )
                    }
                }
            }
        }

    }

    override fun getCommonAnalyticsData(): MutableMap<String, String> {
        TODO("Not yet implemented")
    }
    private fun handleRecentSearchAction(selectedTrip: SearchData) {
        // Comparing with true makes a null result count as an allowed route.
        val isForbiddenDestination = TripHelper.isNonMetalRoutes(
            getResourceKit(),
            selectedTrip.originAirport,
            selectedTrip.destinationAirport
        ) == true

        if(!isForbiddenDestination) {
            startBookingFlow(selectedTrip)
        } else {
            // forbidden route selected - block user and show message
            isRedemptionDialogVisible = true
        }
    }

    private fun handleSearchAction() {
        // Same rule as for recent searches: null counts as allowed, and a flagged route shows the
        // dialog instead of searching.
        val isForbiddenDestination = TripHelper.isNonMetalRoutes(
            getResourceKit(),
            bookingViewModel.getSearchData().originAirport,
            bookingViewModel.getSearchData().destinationAirport
        ) == true

        if(!isForbiddenDestination) {
            proceedWithSearch()
        } else {
            isRedemptionDialogVisible = true
        }
    }
    /**
     * performSearch runs first, then the search is saved to recents, then the search screen opens.
     * All three read the same current search data.
     */
    private fun proceedWithSearch() {
        bookingViewModel.performSearch(
            landingScreen = false,
            adobeLinkLocation = AdobeLinkName.BOOK_VIEW.value
        )
        recentSearchViewModel.saveRecentSearch(bookingViewModel.getSearchData())

        // navigate to search screen
        startBookingFlow(bookingViewModel.getSearchData())
    }
    /**
     * The search opens as a separate activity built by SearchUtils, not as a navigation
     * destination, and the trip travels inside that intent.
     */
    private fun startBookingFlow(selectedTrip: SearchData) {
        startActivity(
            SearchUtils.getSearchIntent(requireActivity(), selectedTrip, getResourceKit(), sharedPreferencesUtils)
        )
    }
    override fun onResume() {
        super.onResume()
        // The list is emptied before reloading, so entries from before the pause are not shown
        // while showRecentSearchList and loadGlobalConfig run.
        recentSearchViewModel.viewStateFlow.update {
            it.copy(recentSearchList = emptyList())
        }
        recentSearchViewModel.showRecentSearchList()
        recentSearchViewModel.loadGlobalConfig()
    }

}
