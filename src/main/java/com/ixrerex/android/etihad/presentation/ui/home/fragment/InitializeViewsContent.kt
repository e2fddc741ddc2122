/*
 * Builds the home screen's Compose content for HomeFragment and wires user actions back to it.
 * Three launched effects run side work: one when the refresh flag changes, one on any view-state
 * change, and one on first composition. A pull-to-refresh wrapper holds a lazy column with the
 * main home item, a spacer, the sheet item and the stopover offer banner, under a "last updated"
 * label built from saved preferences. After the list come the boarding-pass toast and card and a
 * snackbar for removed ancillaries. State comes in through shared holders read via `value`, and
 * actions go to the fragment's view models, analytics, web view and navigation controller.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeSiteSection
import com.ey.common.EYDateUtils
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.feature.trip.checkin.rules.BoardingPassType
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.ancillarySnackBar
import com.ixrerex.android.etihad.presentation.ui.checkin.boardingPass.boardingPassToast
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import com.ixrerex.android.etihad.presentation.ui.home.components.OfferComponent
import com.ixrerex.android.etihad.presentation.ui.trips.boardingPass.BoardingPassViewState
import ey.material.components.presentation.molecule.EyPullToRefresh
import ey.material.components.presentation.molecule.EySnackbarType
import kotlinx.coroutines.internal.ContextScope

/**
 * All parameters are state holders owned by the caller, so writes made here, such as to
 * manageSheetVisible, are seen by the caller's other composables.
 */
@Composable
internal fun initializeViewsContent(
    fragment: HomeFragment,
    viewState: MutableState<HomeViewState>,
    counter: MutableIntState,
    sheetState: SheetState,
    transportJourneyState: MutableState<Boolean>,
    transportSheetVisible: MutableState<Boolean>,
    scope: ContextScope,
    manageSheetVisible: MutableState<Boolean?>,
    boardingPassViewState: State<BoardingPassViewState>
) {
    // Keyed on isPullToRefreshing, so effect 1 restarts only when the flag flips, once as a
    // refresh starts and once as it ends, and not on other recompositions.
    LaunchedEffect(viewState.value.isPullToRefreshing) {
        initializeViewsEffect1(counter, viewState, fragment)
    }

    // Keyed on the whole HomeViewState value, so any change that makes it unequal cancels the
    // running effect 2 and starts it again.
    LaunchedEffect(viewState.value) {
        initializeViewsEffect2(fragment, viewState)
    }

    // The Unit key makes effect 3 run once when this composable enters composition, and later
    // state changes never restart it.
    LaunchedEffect(Unit) {
        initializeViewsEffect3(fragment)
    }
    // Formats the saved pull-to-refresh timestamp against the current time, using the fragment's
    // "just now" and "minute ago" labels; the result may be null, which the elvis chain below
    // handles.
    val lastUpdatedText = EYDateUtils.formatRelativeTime(
        lastUpdatedTimestamp = SharedPreferencesUtils.getLongValue(
            sharedPreferencesUtils = fragment.sharedPreferencesUtils,
            key = "last_updated_time_home_pull_to_refresh"
        ),
        currentTimestamp = EYDateUtils.getCurrentTimeMillis(),
        justNowText = fragment.justNowLabel,
        minuteAgoText = fragment.minuteAgoLabel
    )
    // Fall back to the stored last-updated date only when no relative time is available
    val eta = "${fragment.lastUpdatedLabel} " +
            (lastUpdatedText
                ?: fragment.sharedPreferencesUtils.getString(
                    "last_updated_date_and_home_page",
                    null
                )
                ?: "")

    // Refresh gestures go to homeViewModel.setRefreshing. If no network state was saved,
    // getBooleanOrNull can still yield null, and the `?: true` then treats the device as online.
    EyPullToRefresh(
        isPullToRefreshing = viewState.value.isPullToRefreshing,
        lastUpdatedDate = eta,
        indicatorColo = colorResource(id = R.color.ey_brand_info),
        onRefresh = { fragment.homeViewModel.setRefreshing(it) },
        content = {
            val listState = remember { LazyListState(0, 0) }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                item {
                    // Receives the list state so this item can read or drive the column's scroll
                    // position. Because listState is remembered inside content, it survives
                    // recompositions of the list.
                    initializeViewsLazyItem(fragment, viewState, listState)
                }
                item {
                    Spacer(Modifier.height(24.dp))
                }
                item {
                    // The sheet item gets the coroutine scope along with the sheet and visibility
                    // holders, so it can show or hide sheets by writing to those shared states.
                    initializeViewsSheet(
                        sheetState = sheetState,
                        viewState = viewState,
                        transportJourneyState = transportJourneyState,
                        transportSheetVisible = transportSheetVisible,
                        manageSheetVisible = manageSheetVisible,
                        fragment = fragment,
                        scope = scope
                    )
                }
                item {
                    // The banner callbacks map to separate actions: "see my stop" hides the
                    // banner, close logs BANNER_CLOSE, and a click logs BANNER_CLICK and opens the
                    // banner URL, or an empty one if none is set.
                    OfferComponent(
                        viewState.value,
                        null,
                        onSeeMyStop = { fragment.homeViewModel.setBannerVisible(false) },
                        onAddAction2 = {
                            val analyticEventName = AdobeEventName.BANNER_CLOSE.getEventName()
                            val locationName = AdobeLinkLocation.BANNER.getValue()
                            val linkName = AdobeLinkName.STOP_OVER_BANNER.getValue()
                            val eventProperties = when {
                                // The close event's property depends on isTripCard: true logs the
                                // see-my-stopover value, and false logs the add-my-stopover value.
                                viewState.value.isTripCard -> {
                                    LinkName.SEE_MY_STOPOVER.getValue()
                                }
                                else -> {
                                    LinkName.ADD_MY_STOPOVER.getValue()
                                }
                            }
                            fragment.triggerAnalyticsEvent(
                                analyticEventName = analyticEventName,
                                locationName = locationName,
                                linkName = linkName,
                                eventProperties = eventProperties
                            )
                        },
                        onAddMyStovoverActionClick = {
                            val analyticEventName = AdobeEventName.BANNER_CLICK.getEventName()
                            val locationName = AdobeLinkLocation.BANNER.getValue()
                            val linkName = AdobeLinkName.STOP_OVER_BANNER.getValue()
                            val eventProperties = AdobeSiteSection.STOPOVER_BANNER.getValue()

                            fragment.triggerAnalyticsEvent(
                                analyticEventName = analyticEventName,
                                locationName = locationName,
                                linkName = linkName,
                                eventProperties = eventProperties
                            )
                            val url = viewState.value.stopOverBannerClickUrl.orEmpty()
                            fragment.launchWebView(url)
                        },
                        onPullToRefresh = { fragment.homeViewModel.setRefreshing(it) },
                        onStopOverInsufficientBannerClick = { redirectUrl, linkName ->
                            fragment.triggerAnalyticsEvent(
                                linkName = linkName
                            )
                            fragment.launchWebView(redirectUrl)
                        }
                    )
                }
            }
        },
        backgroundColor = Color.Transparent,
        isOnline = fragment.sharedPreferencesUtils
            .getBooleanOrNull("is_last_network_state_online", false) ?: true
    )

    // The toast reads boardingPassState from the home view state, not from boardingPassViewState,
    // which drives the card below.
    boardingPassToast(
        resourceKit = fragment.resourceKit,
        boardingPassState = viewState.value.boardingPassState
    )
    // The card takes travellers, data, timestamp and check-in status from boardingPassViewState.
    // onClick compares the journey type string against BoardingPassType values, and any other type
    // does nothing.
    fragment.ShowBoardingPass(
        resourceKit = fragment.resourceKit,
        travellerList = boardingPassViewState.value.boardingPassTravellerList,
        boardingPassData = boardingPassViewState.value.boardingPassData?.data,
        timeStamp = boardingPassViewState.value.timestamp,
        onClick = { journeyType, dotBoardingPassPresentationModel ->
            if (journeyType == BoardingPassType.DIGITAL.value) {
                // Navigation happens only when both the traveller id and the journey id are
                // present; otherwise a tap on a digital pass is ignored.
                if (dotBoardingPassPresentationModel.traveler?.id != null &&
                    dotBoardingPassPresentationModel.journeyId != null
                ) {
                    // Stored on the fragment first, because the bundle below reads paxIdValue back
                    // from it.
                    fragment.paxIdValue = dotBoardingPassPresentationModel.traveler?.id
                    fragment.navController.navigate(
                        R.id.action_navigation_homeFragment_to_digitalBoardingPassFragment,
                        Bundle().apply {
                            // These key strings name the arguments passed to the digital boarding
                            // pass destination, so renaming one here changes what that destination
                            // receives.
                            putString("record_locator", dotBoardingPassPresentationModel.pnr)
                            putString("PaxId", fragment.paxIdValue)
                            putString("flightId", dotBoardingPassPresentationModel.journeyElement.flightId)
                            putString("journeyId", dotBoardingPassPresentationModel.journeyId)
                        },
                        fragment.defaultNavOptions,
                        null
                    )
                }
            } else if (journeyType == BoardingPassType.NOT_CHECKED_IN.value) {
                // Starts check-in with the fragment's derived view state, which may be null, as
                // the `?.` on its pnr below shows.
                fragment.startCheckInFlow(fragment.derivedHomeViewState)
            }
        },
        checkInStatus = boardingPassViewState.value.checkInStatus,
        dismissCard = { fragment.boardingPassViewModel.dismissBoardingPass() }
    )
    // The snackbar stays composed as long as isAncillaryDeletedSuccessful stays true. Its trailing
    // lambda resets the sheet, loading and banner state and then records the update.
    if (viewState.value.isAncillaryDeletedSuccessful) {
        ancillarySnackBar(
            snackBarText = viewState.value.texts["removed_from_cart"].orEmpty(),
            type = EySnackbarType.SUCCESS
        ) {
            // Setting null, not false, uses the third state of this nullable holder.
            manageSheetVisible.value = null
            fragment.homeViewModel.setLoading(false)
            fragment.homeViewModel.setBannerVisible(false)
            // The PNR falls back to an empty string when the derived state is null, and true is
            // passed as the second argument.
            fragment.homeViewModel.updateAncillaryIntoDB(fragment.derivedHomeViewState?.pnr.orEmpty(), true)
        }
    }

}
