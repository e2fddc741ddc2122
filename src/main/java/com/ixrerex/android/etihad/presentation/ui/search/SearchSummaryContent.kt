/*
 * Builds the search summary screen inside one Box: a scrolling column with route, dates,
 * passengers and cabin, promo code and an optional stopover section, then the passenger,
 * origin/destination and calendar sheets, a bottom-aligned search button and, when flagged, a
 * redemption-booking dialog. Reads and writes all go through the fragment, mainly its
 * paxClassViewModel, texts, resourceKit and flags. Clicks are handed to action objects built from
 * the fragment, the coroutine scope and the matching SheetState, and the swap,
 * destination-validation and date-range actions also receive uiState and onSelected. The
 * file-level opt-in covers the experimental Material3 SheetState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import com.ey.adobe.model.AdobeLinkName
import com.ey.common.RemoteConfigManager
import com.ey.common.state.UiState
import com.ey.model.feature.search.TravelPackageResponse
import com.ey.model.feature.search.enums.CampaignType
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.calender.components.CalendarBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.AirportCode
import com.ixrerex.android.etihad.presentation.ui.common.components.DepartureArrivalDate
import com.ixrerex.android.etihad.presentation.ui.common.components.OnDBottomSheetComponent
import com.ixrerex.android.etihad.presentation.ui.search.components.PaxBottomSheetComponent
import com.ixrerex.android.etihad.presentation.ui.search.components.PaxCabinClass
import com.ixrerex.android.etihad.presentation.ui.search.components.PromoCode
import com.ixrerex.android.etihad.presentation.ui.search.components.ShowRedemptionBookingDialog
import com.ixrerex.android.etihad.presentation.ui.search.components.StopOverComponent
import com.ixrerex.android.etihad.presentation.ui.search.utils.StopOverUtils

import ey.material.components.presentation.molecule.EySummaryBottomView
import ey.material.components.ui.theme.Dimens

import kotlinx.coroutines.CoroutineScope

/**
 * uiState.data must be a TravelPackageResponse or null, because the cast throws for any other
 * type. The stopover section appears only when data is non-null, at least one leg has a
 * maxEligibleStopOverDay above zero, book-with-miles is off, and the campaign is STOP_OVER or
 * F1_PACKAGE with the showF1Stopover remote flag set; for example, departure 0 and return 3 days
 * under a STOP_OVER campaign with miles off shows it. Once the first three checks pass,
 * setCampaignType runs during composition on every pass, even when the campaign check then hides
 * the section.
 */
@Composable
fun SearchSummaryContent(
    fragment: SearchSummaryFragment,
    paxSheetState: SheetState,
    originSheetState: SheetState,
    calendarSheetState: SheetState,
    uiState: UiState<*>,
    scope: CoroutineScope,
    onSelected: (UiState<*>) -> Unit
) {
    // Tags the outer Box for UI tests and paints it white; the Column repeats the same white
    // background under its own padding.
    val boxSearchSummaryModifier = Modifier
        .background(colorResource(R.color.ey_white), RectangleShape)
        .let { base -> base.testTag("boxSearchSummary") }

    // Box children are stacked in declaration order, so the sheets, the search button and the
    // dialog are drawn over the scrolling column. In the Column, the padding comes after
    // verticalScroll and so pads the scrolled content. The 14 dp on every side adds to the extra 3
    // dp top and end and 100 dp bottom, giving 17 dp at the top and 114 dp at the bottom. That
    // bottom space lets the last items scroll clear of the bottom-aligned button.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(boxSearchSummaryModifier),
        content = {
            val columnSearchSummaryModifier = Modifier
                .background(colorResource(R.color.ey_white), RectangleShape)
                .let { base -> base.padding(Dimens.dp14) }
                .let { base -> base.padding(top = Dimens.dp3, end = Dimens.dp3, bottom = Dimens.dp100) }

            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .then(columnSearchSummaryModifier)
                    .testTag("columnSearchSummary"),
                content = {
                    val airportCodeModifier = Modifier.padding(top = Dimens.dp10).testTag("airportCode")

                    AirportCode(
                        modifier = airportCodeModifier,
                        viewModel = fragment.paxClassViewModel,
                        resourceKit = fragment.resourceKit,
                        onSwapClick = SearchSummarySheetLaunchAction(scope, fragment, onSelected, uiState, originSheetState),
                        onOriginClick = SearchSummaryFlyingFromAction(fragment, scope, originSheetState),
                        onDestinationClick = SearchSummaryFlyingToAction(fragment, scope, originSheetState)
                    )

                    val departureArrivalMod = Modifier
                        .padding(top = Dimens.dp10)
                        .clickable(onClick = DatesSheetAction(fragment, scope, calendarSheetState))
                        .testTag("departureArrival")

                    DepartureArrivalDate(
                        departureArrivalMod,
                        fragment.paxClassViewModel,
                        fragment.texts?.get("dates") ?: ""
                    )

                    val paxClsdepArrvdtMod = Modifier
                        .padding(top = Dimens.dp10)
                        .clickable(onClick = PassengerCabinSheetAction(fragment, scope, paxSheetState))

                    PaxCabinClass(
                        paxClsdepArrvdtMod,
                        fragment.paxClassViewModel,
                        fragment.resourceKit,
                        useFirstOption = false
                    )

                    PromoCode(
                        fragment.paxClassViewModel,
                        fragment.resourceKit,
                        onClick = PromoCodeAction(fragment),
                        onApplied = ApplyAction(fragment),
                        onCancelled = CancelAction(fragment)
                    )

                    val data = uiState.data as TravelPackageResponse?
                    if (!(data != null)) return@Column

                    val isEligibleStopOverDeparture =
                        StopOverUtils.maxEligibleStopOverDay(data.departure) > 0
                    val isEligibleStopOverReturn =
                        StopOverUtils.maxEligibleStopOverDay(data.`return`) > 0

                    val shouldShowStopOver = isEligibleStopOverDeparture || isEligibleStopOverReturn
                    if (!shouldShowStopOver) return@Column
                    if (fragment.paxClassViewModel.getSearchData().isBookWithMilesEnabled) return@Column

                    val campaignType = CampaignType.getCampaignType(data.campaign.orEmpty())
                    // The booking request reads the campaign from the search data (as the Book tab sets it).
                    fragment.paxClassViewModel.setCampaignType(campaignType)
                    val isF1PackageWithConfig = campaignType == CampaignType.F1_PACKAGE &&
                            RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.showF1Stopover)
                    if (!isF1PackageWithConfig && campaignType != CampaignType.STOP_OVER) return@Column

                    val stopOverModifier = Modifier.padding(top = Dimens.dp20)

                    StopOverComponent(
                        stopOverModifier,
                        fragment.resourceKit,
                        fragment.paxClassViewModel,
                        UiState(data = data),
                        data.campaign == "F1+HOTEL",
                        CampaignType.getCampaignType(data.campaign.orEmpty())
                    )
                }
            )

            PaxBottomSheetComponent(
                paxSheetState,
                HideSheetAction(scope, paxSheetState),
                fragment.resourceKit,
                fragment.paxClassViewModel
            )

            OnDBottomSheetComponent(
                fragment.isSelectingOrigin,
                originSheetState,
                ValidateDestinationAction(scope, originSheetState, fragment, onSelected, uiState),
                fragment.resourceKit,
                fragment.paxClassViewModel
            )

            CalendarBottomSheet(
                calendarSheetState,
                DismissSheetAction(scope, calendarSheetState),
                fragment.resourceKit,
                fragment.paxClassViewModel,
                onDatesSelected = DateRangeSelectedAction(fragment, scope, calendarSheetState, onSelected, uiState)
            )

            val modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .testTag("searchFlights")
            val buttonLabel = fragment.texts?.get("search_flights") ?: ""

            EySummaryBottomView(
                modifier,
                buttonLabel,
                fragment.isButtonEnabled,
                true,
                onClick = { fragment.handleSearchAction() }
            )

            if (fragment.isRedemptionDialogVisible) {
                // Shown only while fragment.isRedemptionDialogVisible is true, and any missing
                // text becomes an empty string. The first callback continues and the second
                // cancels, as their tracking link names and actions show.
                ShowRedemptionBookingDialog(
                    fragment.resourceKit,
                    fragment.texts?.get("dialog_title_redemption_booking") ?: "",
                    fragment.texts?.get("dialog_content_redemption_booking") ?: "",
                    fragment.texts?.get("continue") ?: "",
                    fragment.texts?.get("cancel").orEmpty(),
                    {
                        // Records the continue choice under the REDEMPTION_DIALOG link name, with
                        // no page name, before the flag or the search changes.
                        fragment.paxClassViewModel.trackAdobeAction(
                            pageName = null,
                            linkName = AdobeLinkName.REDEMPTION_DIALOG.value
                        )
                        // Clears the flag before the search proceeds, so the dialog leaves the
                        // composition on the next pass.
                        fragment.isRedemptionDialogVisible = false
                        // Continues through proceedWithSearch, not handleSearchAction, which is
                        // the entry point the bottom button uses.
                        fragment.proceedWithSearch()
                    },
                    {
                        // Cancel is tracked under its own link name, so it can be told apart from
                        // the continue choice.
                        fragment.paxClassViewModel.trackAdobeAction(
                            pageName = null,
                            linkName = AdobeLinkName.REDEMPTION_DIALOG_CANCEL.value
                        )
                        // Cancelling only hides the dialog, and no search is started.
                        fragment.isRedemptionDialogVisible = false
                    },
                    false
                )
            }
        }
    )
}
