package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.base.FlowType
import com.ey.common.extentions.normalize
import com.ey.common.files.FileManager
import com.ey.model.feature.home.ManageRequestModel
import com.ey.model.feature.home.SmartRecommendation
import com.ey.model.feature.trips.TransportJourney
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import androidx.core.os.bundleOf
import com.ey.model.feature.trip.checkin.rules.BoardingPassType
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSectionListItem
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoType
import com.ixrerex.android.etihad.domain.repository.trips.FlightHelper
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import com.ixrerex.android.etihad.presentation.ui.checkin.boardingPass.BoardingPassToast
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment
import com.ixrerex.android.etihad.presentation.ui.home.fragment.updateGreeting
import com.ixrerex.android.etihad.presentation.ui.home.fragment.ManageNavigationAction
import com.ixrerex.android.etihad.presentation.ui.home.fragment.StickyHeaderContent
import com.ixrerex.android.etihad.presentation.ui.home.fragment.checkLocationAndRefresh
import com.ixrerex.android.etihad.presentation.ui.home.components.manage.ManageBottomSheet
import com.ixrerex.android.etihad.presentation.viewmodel.home.HomeViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.home.HomeViewModelInitialisation
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel
import ey.material.components.presentation.molecule.EyPullToRefresh
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * The home dashboard (HomeFragment's content): under pull to refresh, the greeting of a signed-in
 * member, the day-of-travel cards of the upcoming trips with their info sections, then the banners
 * and deals; over it the boarding-pass toast, the "manage" sheet of the trip whose manage link was
 * tapped and the transport sheet of a multimodal journey. [homeViewModel] is the fragment's own
 * view model (the composition's view-model store owner is the fragment).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    viewState: StateFlow<HomeViewState>,
    onPlusGradeFlow: (String) -> Unit,
    filesManager: FileManager,
    resourceKit: ResourceKit,
    boardingPassViewModel: BoardingPassViewModel,
    handleRetry: () -> Unit,
    originCountryCode: String,
    calendarViewModel: OnDSearchViewModel,
    selectedDotPosition: Int,
    startCheckInFlow: () -> Unit,
    adobePageTracker: AdobePageTracker,
    adobeEventTracker: AdobeEventTracker,
    homeViewModel: HomeViewModel = hiltViewModel(),
) {
    val stateHolder = viewState.collectAsState()
    val state by stateHolder
    val context = LocalContext.current
    // The fragment hosting this content opens the fare calendar (its search criteria and route).
    val view = LocalView.current
    val homeFragment = remember(view) { runCatching { view.findFragment<HomeFragment>() }.getOrNull() }
    val transportJourney = remember { mutableStateOf<TransportJourney?>(null) }
    val transportSheetVisible = remember { mutableStateOf(false) }
    // The labels, cached banners and observers load once the dashboard shows; a pull to refresh
    // reloads everything (checkLocationAndRefresh), which also ends the refresh.
    val refreshCounter = remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) { HomeViewModelInitialisation(homeViewModel).run() }
    LaunchedEffect(state.isPullToRefreshing) { homeFragment?.checkLocationAndRefresh(refreshCounter, stateHolder) }
    // The greeting follows every new state (the member's name and title come with it).
    LaunchedEffect(state) { homeFragment?.updateGreeting(stateHolder) }
    // The list keeps its first shown item: while the greeting and the trip cards are still empty
    // that is the banners, so it goes back to the top as the banners or the trips come.
    val listState = rememberLazyListState()
    LaunchedEffect(state.homePageGlobalBannerListForUIUpdate != null, state.dayOfTravelList.isNullOrEmpty()) { listState.scrollToItem(0) }

    val track: (String) -> Unit = { linkName ->
        adobeEventTracker.trackAction(AdobeTrackActionModel(linkName = linkName), emptyMap())
    }

    // The section items of a day-of-travel card: each type opens its own flow.
    val onSectionAction: (DOTPresentationModel, InfoSectionListItem?) -> Unit = { dot, item ->
        val pnr = dot.pnr.orEmpty()
        val lastName = dot.lastName.orEmpty()
        when (item?.type) {
            // The card's trip is handed on, as the manage link hands it (the check-in reads it back).
            InfoType.SECTION_CHECK_IN -> { homeFragment?.derivedHomeViewState = dot; startCheckInFlow() }
            InfoType.SECTION_FLIGHT_LOAD -> {
                track(AdobeLinkName.FLIGHT_LOAD.value)
                homeViewModel.navigateToFlightLoad(
                    FlightHelper.getFlightLoadUrl(dot.pnr, dot.lastName, resourceKit).orEmpty()
                )
            }
            // The card's trip is handed on (the sheet's not-checked-in row starts its check-in).
            InfoType.SECTION_BOARDING_PASS -> {
                homeFragment?.derivedHomeViewState = dot
                boardingPassViewModel.setBoardingPassData(dot.checkInStatusResponse?.checkInStatus, dot.segmentOrigin)
                boardingPassViewModel.fetchBoardingPasses(
                    recordLocator = pnr,
                    flightId = dot.flightId,
                    docId = null,
                    boardingPasses = dot.boardingPasses,
                )
            }
            InfoType.SECTION_SSG -> homeViewModel.navigateToWeb(
                FlowType.STOP_OVER,
                TripHelper.getSsgUrl(pnr, lastName, resourceKit),
            )
            InfoType.SECTION_BOARDING_PASS_MULTIMODAL, InfoType.SECTION_FLIGHT_LOAD_MULTIMODAL -> {
                (item.extra as? TransportJourney)?.let { journey ->
                    transportJourney.value = journey
                    transportSheetVisible.value = true
                }
            }
            // An item with a link (a plus-grade offer, baggage or lounge page) opens it in the
            // in-app browser, which reports back when the check-in should go on.
            else -> item?.value?.takeIf { it.isNotEmpty() }?.let(onPlusGradeFlow)
        }
    }

    // The manage link of a card: the sheet opens at once, in its loading state when a fetch follows.
    val onManageTrip: (DOTPresentationModel) -> Unit = { dot ->
        // The managed trip, as the sheet's cancel check-in row hands it on (ManageNavigationAction).
        homeFragment?.derivedHomeViewState = dot
        val language = resourceKit.sharedPreferencesUtils.getLanguage().normalize(true)
        homeViewModel.deepLinkPnr = dot.pnr.orEmpty()
        homeViewModel.deepLinkLastName = dot.lastName.orEmpty()
        homeViewModel.mutableViewState.update {
            it.copy(
                isLoading = !dot.segmentFlightIds.isNullOrEmpty(),
                manageItemsServiceExtras = emptyList(),
                manageItemsAirportExperience = emptyList(),
                manageResponse = SmartRecommendation(nbaKey = null),
            )
        }
        if (!dot.segmentFlightIds.isNullOrEmpty()) {
            homeViewModel.fetchManageList(
                ManageRequestModel(
                    language = language,
                    recordLocator = dot.pnr.orEmpty(),
                    lastName = dot.lastName.orEmpty(),
                    flightIds = dot.segmentFlightIds.split(","),
                    flightIdsWithCoach = dot.segmentFlightIdsWithCoach?.split(",") ?: emptyList(),
                    preCutoff = dot.isPreCutoffPnr,
                ),
                language,
                dot.isInCheckInWindow,
            )
        }
        track(AdobeLinkName.MANAGE.value)
    }

    Box(modifier = Modifier.fillMaxSize().testTag("homeScreen")) {
        EyPullToRefresh(
            refreshing = state.isPullToRefreshing,
            text = state.texts["lastUpdated"].orEmpty(),
            color = colorResource(id = R.color.ey_brand_info),
            onRefresh = { homeViewModel.setRefreshing(true) },
            content = {
                LazyColumn(modifier = Modifier.fillMaxSize().testTag("homeList"), state = listState) {
                    // The member's name and, while no trip is held, the search card. A guest's header
                    // beside the trip cards shows nothing and is left out: a 0 px first item takes a
                    // pull down on the cards (the list reports it scrolled) instead of the refresh.
                    if (state.isLoggedIn || state.dayOfTravelList?.isEmpty() == true) stickyHeader {
                        homeFragment?.let { StickyHeaderContent(stateHolder, it, listState) }
                    }
                    item {
                        // The trip's section lies on the header's dark band, as its white title and page dots need.
                        Box(Modifier.background(colorResource(R.color.colorPrimary))) {
                            DayOfTravel(
                                homeViewState = state,
                                onCardClick = { dot ->
                                    track(AdobeLinkName.TRIP_DETAILS.value)
                                    TripHelper.navigateToSSG(dot.pnr, dot.lastName, resourceKit, context)
                                },
                                onPageSelected = { },
                                // A swipe refreshes; a refresh done on the same page does not start another.
                                onRetry = { isTripSwiped -> if (isTripSwiped) handleRetry() },
                                onSectionAction = onSectionAction,
                                onManageTrip = onManageTrip,
                                onPageChanged = { },
                            )
                        }
                    }
                    item {
                        OfferComponent(
                            homeViewState = state,
                            modifier = Modifier.fillMaxWidth(),
                            onGlobalBannerClick = { banner ->
                                // A dynamic-pricing banner opens the fare calendar of its route, any
                                // other banner with a button link opens that page.
                                if (banner.isCalendarOpen) {
                                    track(banner.promotionheading.orEmpty())
                                    homeFragment?.launchCalendarPage(
                                        banner.dynamicPricingOriginAirport,
                                        banner.dynamicPricingDestinationAirport,
                                        banner.dynamicPricingDepartureDate,
                                        banner.dynamicPricingReturnDate,
                                        banner.cabinclass.orEmpty(),
                                    )
                                } else if (!banner.promotionbuttonurl.isNullOrEmpty()) {
                                    track(banner.promotionheading.orEmpty())
                                    homeViewModel.navigateToWeb(FlowType.HOME, banner.promotionbuttonurl.orEmpty())
                                }
                            },
                            onDealsCardClick = { card ->
                                // A deal opens the fare calendar from the deals' origin to its
                                // destination.
                                track(card.destinationCode.orEmpty())
                                homeFragment?.launchCalendarPage(
                                    state.homePageDealResponse?.originCode.orEmpty(),
                                    card.destinationCode.orEmpty(),
                                    card.departureDate?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) },
                                    card.returnDate?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) },
                                    card.cabinClassCode.orEmpty(),
                                )
                            },
                            onStopoverClick = {
                                state.stopOverBannerClickUrl?.let { homeViewModel.navigateToWeb(FlowType.STOP_OVER, it) }
                            },
                            onDestinationClick = { },
                            onInfoClick = { url, adobeName ->
                                track(adobeName)
                                if (url.isNotEmpty()) homeViewModel.navigateToWeb(FlowType.HOME, url)
                            },
                        )
                    }
                    item { Spacer(modifier = Modifier.height(Dimens.dp24)) }
                }
            },
            visibleOverride = state.isPullToRefreshing,
        )

        BoardingPassToast(resourceKit = resourceKit, resource = state.boardingPassState)

        // The boarding-pass sheet of the card whose boarding-pass row was tapped: a digital pass opens the
        // boarding-pass screen, a traveller not checked in starts the check-in.
        val boardingPassState by boardingPassViewModel.state.collectAsState()
        homeFragment?.ShowBoardingPass(
            resourceKit = resourceKit,
            boardingPassList = boardingPassState.boardingPassTravellerList,
            data = boardingPassState.boardingPassData?.data,
            lastUpdatedTime = boardingPassState.timestamp,
            onClickDigitalView = { journeyType, pass ->
                if (journeyType == BoardingPassType.DIGITAL.value && pass.traveler?.id != null && pass.journeyId != null) {
                    homeFragment.paxIdValue = pass.traveler?.id
                    homeFragment.navController.navigate(
                        R.id.action_navigation_homeFragment_to_digitalBoardingPassFragment,
                        bundleOf(
                            "record_locator" to pass.pnr,
                            "PaxId" to homeFragment.paxIdValue,
                            "flightId" to pass.journeyElement.flightId,
                            "journeyId" to pass.journeyId,
                        ),
                        homeFragment.getDefaultNavOptions(),
                    )
                } else if (journeyType == BoardingPassType.NOT_CHECKED_IN.value) {
                    startCheckInFlow()
                }
            },
            status = boardingPassState.checkInStatus,
            onSheetClosed = { boardingPassViewModel.resetBoardingPassState() },
        )

        // The manage sheet shows while a manage response (or its loading placeholder) is held.
        state.manageResponse?.let {
            ManageBottomSheet(
                texts = state.texts,
                manageItemsServiceExtras = state.manageItemsServiceExtras,
                manageItemsAirportExperience = state.manageItemsAirportExperience,
                onCloseBottomSheet = {
                    homeViewModel.mutableViewState.update { it.copy(manageResponse = null) }
                    homeViewModel.cachedItems.clear()
                    homeViewModel.pendingTrips.clear()
                    homeViewModel.deepLinkPnr = ""
                    homeViewModel.deepLinkLastName = ""
                },
                enableShimmer = state.isLoading,
                lockEyModal = { },
                callBackLoad = null,
                enableManageTripSpecialRequest = homeFragment?.derivedHomeViewState?.isCancelPNRAllowed == true,
                tripSpecialRequest = { homeFragment?.let { ManageNavigationAction(it).invoke() } },
            )
        }

        if (transportSheetVisible.value) {
            TransportBottomSheet(
                journey = transportJourney.value,
                kit = resourceKit,
                onClose = { transportSheetVisible.value = false },
            )
        }
    }
}
