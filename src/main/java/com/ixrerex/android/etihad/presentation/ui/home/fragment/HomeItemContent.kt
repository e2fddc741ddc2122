/*
 * Renders the day-of-travel section of the home list and the bottom sheets that open from it. The
 * callbacks given to DayOfTravel write into the fragment's view models. A manage tap builds a
 * request, seeds the home view state with an empty manage response and, when segment ids exist,
 * starts a fetch. On each recomposition the sheets below are chosen from shared state: the manage
 * sheet needs a non-null manage response plus the check-in flag, the transport sheet follows its
 * own Boolean, and the general sheet follows the SheetState. Closing the manage sheet nulls the
 * response and clears the view model's cached and pending data.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import com.ey.adobe.model.AdobeLinkName
import com.ey.common.extentions.isNetworkAvailable
import com.ey.common.extentions.normalize
import com.ey.model.feature.home.ManageRequestModel
import com.ey.model.feature.home.SmartRecommendation
import com.ey.model.feature.trips.TransportJourney
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import com.ixrerex.android.etihad.presentation.ui.home.components.DayOfTravel
import com.ixrerex.android.etihad.presentation.ui.home.components.TransportBottomSheet
import com.ixrerex.android.etihad.presentation.ui.home.components.manage.ManageBottomSheet

import ey.material.components.presentation.atom.EYBottomSheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Serves as a composable LazyItemScope lambda. The Compose states passed in are shared with the
 * action objects it creates, and reading their values here recomposes the item when those actions
 * write them.
 */
internal class HomeItemContent(
    private val sheetState: SheetState,
    private val viewState: MutableState<HomeViewState>,
    private val transportJourneyState: MutableState<TransportJourney?>,
    private val transportSheetVisible: MutableState<Boolean>,
    private val manageSheetVisible: MutableState<Boolean>,
    private val homeFragment: HomeFragment,
    private val scope: CoroutineScope
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The transport action gets the same journey and visibility states that the
        // TransportBottomSheet block below reads.
        DayOfTravel(
            viewState = viewState.value, onManageClicked = DayOfTravelAction1(homeFragment),
            onCheckInClicked = DayOfTravelAction2(homeFragment),
            onCheckMyFlightClicked = DayOfTravelAction3(homeFragment),
            onTransportCtaClicked = DayOfTravelAction4(
                homeFragment, transportJourneyState, transportSheetVisible
            ),
            onManageCTAClicked = { dealCard ->
                if (homeFragment.networkUtils.context.isNetworkAvailable()) {
                    // The whole manage handler needs a network connection, so a tap while offline
                    // changes no state and sends no analytics. Setting checkInState here meets the
                    // second condition that the manage sheet block below checks.
                    homeFragment.checkInViewModel.checkInState.value = true
                    // The booking reference and last name stay on the view model until the manage
                    // sheet's onClose resets them to empty strings.
                    homeFragment.homeViewModel.deepLinkPnr = dealCard.pnr.orEmpty()
                    homeFragment.homeViewModel.deepLinkLastName = dealCard.lastName.orEmpty()
                    val currentLanguage =
                        homeFragment.localizedStringProvider.languageSource.currentLanguage().normalize(true)

                    // Comma-separated id strings become lists, so "a,b" gives [a, b] and null
                    // gives an empty list. An empty string splits into one empty element, but no
                    // fetch follows in that case.
                    homeFragment.requestModel = ManageRequestModel(
                        appLanguage = currentLanguage,
                        pnr = dealCard.pnr.orEmpty(),
                        lastName = dealCard.lastName.orEmpty(),
                        segmentFlightIds = dealCard.segmentFlightIds?.split(",") ?: emptyList(),
                        segmentFlightIdsWithCoach = dealCard.segmentFlightIdsWithCoach?.split(
                            ","
                        ) ?: emptyList(),
                        isPreCutoffPnr = dealCard.isPreCutoffPnr
                    )
                    // A non-null but empty manageResponse makes the sheet appear at once, in its
                    // loading state when a fetch follows. Clearing both item lists keeps items
                    // from the previous booking off the sheet.
                    homeFragment.homeViewModel.mutableViewState.update {
                        // isLoading uses the same test that starts the fetch below. A booking
                        // without segment ids therefore shows the sheet with empty lists instead
                        // of a loading state.
                        it.copy(
                            isLoading = !dealCard.segmentFlightIds.isNullOrEmpty(),
                            manageItemsServiceExtras = emptyList(),
                            manageItemsAirportExperience = emptyList(),
                            manageResponse = SmartRecommendation(
                                lastName = "",
                                modules = emptyList()
                            )
                        )
                    }
                    if (!dealCard.segmentFlightIds.isNullOrEmpty()) {
                        homeFragment.homeViewModel.fetchManageList(
                            homeFragment.requestModel,
                            homeFragment.localizedStringProvider.languageSource.currentLanguage()
                                .normalize(true),
                            dealCard.isInCheckInWindow
                        )
                    }
                    val adobeLinkName = AdobeLinkName.MANAGE.value
                    homeFragment.triggerAnalyticsEvent(linkName = adobeLinkName)
                }
            },
            onNormalCtaClicked = { dealCard ->
                if (homeFragment.networkUtils.isNetworkAvailable()) {
                    // Only the navigation waits for the network here. Unlike in the manage
                    // handler, the trip-details analytics event below is sent even when offline.
                    TripHelper.navigateToSSG(
                        dealCard.pnr,
                        dealCard.lastName,
                        homeFragment.resourceKit,
                        homeFragment.requireContext()
                    )
                }

                val adobeLinkName = AdobeLinkName.TRIP_DETAILS.value
                homeFragment.triggerAnalyticsEvent(linkName = adobeLinkName)
            },
            updateDealPosition = { position ->
                homeFragment.setSelectedDotPosition(position)
            },
        )
        // Both conditions must hold: a manage response set by the manage tap, and a check-in flag
        // that is true. A null flag counts as false.
        if (viewState.value.manageResponse != null) {
            if (homeFragment.checkInViewModel.checkInState.value == true) {

                // The trailing lambda reports the removal of a service with ":remove" appended to
                // its event name. onServiceCTAClicked reports the plain event name.
                ManageBottomSheet(
                    texts = viewState.value.texts,
                    manageItemsServiceExtras = viewState.value.manageItemsServiceExtras,
                    manageItemsAirportExperience = viewState.value.manageItemsAirportExperience,
                    loggedIn = { homeFragment.resourceKit.sharedPreferencesUtils.getStoredValue().normalize(false) },
                    onClose = {
                        homeFragment.homeViewModel.mutableViewState.update {
                            // Nulling manageResponse hides the sheet, because the block above
                            // shows it only for a non-null response. The cached items, pending
                            // trips and deep-link values are cleared at the same time.
                            it.copy(
                                manageResponse = null
                            )
                        }
                        homeFragment.homeViewModel.cachedItems.clear()
                        homeFragment.homeViewModel.pendingTrips.clear()
                        homeFragment.homeViewModel.deepLinkPnr = ""
                        homeFragment.homeViewModel.deepLinkLastName = ""
                    },
                    isLoading = viewState.value.isLoading,
                    onSwitchToStandAloneShow = {
                        homeFragment.homeViewModel.checkGuestLoginState()

                    },
                    onServiceCTAClicked = { serviceClicked, _ ->
                        homeFragment.triggerAnalyticsEvent(linkName = serviceClicked.alsEventName)
                    },
                    false
                ) { service ->
                    homeFragment.triggerAnalyticsEvent(
                        linkName = "${service.alsEventName}:remove"
                    )
                }
            }
        }

        if (transportSheetVisible.value) {
            val journey = transportJourneyState.value
            // The journey is read at composition time and may be null. remember keeps a single
            // TransportSheetDismiss across recompositions.
            TransportBottomSheet(
                journey = journey,
                resourceKit = homeFragment.resourceKit,
                onDismiss = remember { TransportSheetDismiss(transportSheetVisible) }
            )
        }

        // The visibility of this sheet follows sheetState itself, not a Boolean state, and the
        // dismiss action receives the coroutine scope along with it.
        if (sheetState.isVisible) {
            EYBottomSheet(
                modifier = Modifier.fillMaxSize().testTag("eyBottomSheet"),
                sheetState = sheetState,
                onDismissClick = SheetDismissAction(sheetState, scope),
                sheetContainerColor = Color.White,
                sheetContentColor = Color.Black,
                content = ManageSheetContent(
                    manageSheetVisible,
                    viewState,
                    scope,
                    homeFragment,
                    sheetState
                )
            )
        }
    }
}
