/*
 * Renders the home screen's offer section from a HomeViewState, in this order: a global campaign
 * banner carousel with a tappable dot indicator, an optional alert card, an optional flight-status
 * card, a deals carousel with a heading and a see-all button, and then either a stopover banner or
 * a spacer. Content comes from the state's lists and its texts map, and RemoteConfigManager flags
 * decide whether the two info cards appear. Apart from dot taps, which scroll the banner pager
 * locally, every user action goes to the caller through the callback parameters. A null list means
 * the data is still loading and shows a shimmer placeholder, while an empty list draws nothing for
 * that section.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density

import com.ey.cache.roomdb.util.HomeBannerType
import com.ey.common.RemoteConfigManager
import com.ey.model.feature.home.HomePageDealResponse
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.ey.adobe.model.AdobeLinkName
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSectionListItem
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoType
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState

import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import kotlinx.coroutines.launch

/**
 * onInfoClick receives a URL, or an empty string when none is set, plus an AdobeLinkName value.
 * onDealsCardClick only ever receives a non-null card. onDestinationClick is called here only with
 * false, from the refresh effect.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun OfferComponent(
    homeViewState: HomeViewState,
    modifier: Modifier,
    onGlobalBannerClick: (HomePageGlobalBannerResponse.Item) -> Unit,
    onDealsCardClick: (dealsCard: HomePageDealResponse.DealsCard) -> Unit,
    onStopoverClick: () -> Unit,
    onDestinationClick: (Boolean) -> Unit,
    onInfoClick: (url: String, adobeName: String) -> Unit,
) {
    // One full-width modifier is reused by the outer column and by both pagers.
    val modifierForAll = Modifier.fillMaxWidth()
    // This scope belongs to the composition, so the dot click handlers can call the suspending
    // scrollToPage from a plain click callback.
    val coroutineScope = rememberCoroutineScope()
    // A missing response and null cards both become an empty list, which skips the deals block.
    // The shimmer is decided separately, from a null response.
    val listOfDeals = homeViewState.homePageDealResponse?.dealsCards ?: emptyList()
    // The page count is a lambda that reads the state each time, so the pager follows changes to
    // the banner list. A null list gives zero pages.
    val pagerState = rememberPagerState(pageCount = {
        homeViewState.homePageGlobalBannerListForUIUpdate?.size ?: 0
    })
    //scrollToPage 0 when current list is updated after refreshing
    LaunchedEffect(key1 = homeViewState.isRefreshingFirstPageOfGlobalBanner) {
        // The effect runs whenever the refresh flag changes. It acts only when the flag is true
        // and banners exist. Then it scrolls to page 0 if the pager is elsewhere and calls
        // onDestinationClick(false).
        if (homeViewState.homePageGlobalBannerListForUIUpdate.isNullOrEmpty().not() && homeViewState.isRefreshingFirstPageOfGlobalBanner) {
            // Scrolling is skipped when the pager is already on the first page.
            if (pagerState.currentPage != 0) {
                pagerState.scrollToPage(0)
            }
            onDestinationClick(false)
        }
    }
    Column(
        modifier = modifierForAll,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner list has three cases: null shows a shimmer, empty draws nothing, and
        // non-empty shows the pager.
        val globalBannerList = homeViewState.homePageGlobalBannerListForUIUpdate
        if (globalBannerList.isNullOrEmpty().not()) {
            // beyondViewportPageCount is set to list.size, so every banner page stays composed
            // even when it is off screen.
            globalBannerList?.let { list ->
                HorizontalPager(
                    state = pagerState,
                    modifier = modifierForAll.testTag("offerHorizontalPager"),
                    contentPadding = PaddingValues(horizontal = Dimens.dp16),
                    beyondViewportPageCount = list.size,
                    pageSpacing = Dimens.dp24,
                ) { page ->
                    val globalItem = list[page]
                    // The page index is always below the page count, which is read from this same
                    // list, so list[page] stays in bounds.
                    GlobalCampaignBannerComponent(
                        modifier = Modifier.fillMaxWidth(),
                        model = globalItem,
                        onBannerClick = onGlobalBannerClick,
                    )
                }

                // Dots Indicator
                if (list.size > 1) {
                    // The dot row appears only when there are two or more banners. A single banner
                    // gets a 16dp spacer in its place instead.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = Dimens.dp10)
                            .background(
                                colorResource(id = R.color.eyBlue).copy(alpha = 0.4f),
                                shape = RoundedCornerShape(Dimens.dp50),
                            )
                            .padding(horizontal = Dimens.dp12, vertical = Dimens.dp8),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // One dot is drawn per banner. Reading currentPage recomposes the dots as
                        // the pager moves. With 3 banners on page 1, the second dot is opaque
                        // white and the others are white at 30% alpha.
                        repeat(list.size) { iteration ->
                            val color = if (pagerState.currentPage == iteration) {
                                Color.White
                            } else {
                                Color.White.copy(alpha = 0.3f)
                            }
                            Box(
                                modifier = Modifier
                                    .padding(Dimens.dp5)
                                    .clip(RoundedCornerShape(50))
                                    .background(color)
                                    .size(Dimens.dp10)
                                    .clickable {
                                        // scrollToPage jumps straight to the tapped page with no
                                        // animation.
                                        coroutineScope.launch {
                                            pagerState.scrollToPage(iteration)
                                        }
                                    },
                            )
                        }
                    }
                } else if (list.size == 1) {
                    Spacer(modifier = Modifier.height(Dimens.dp16))
                }
            }
        } else if (globalBannerList == null) {
            // Only a null list means the banners are still loading. An empty list falls through
            // and draws nothing.
            ShimmerBannerComponent(HomeBannerType.GLOBAL_BANNER)
        }

        // Critical Update
        if (RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.homeAlertBannerShouldShow)) {
            // The safe cast turns a missing entry or a non-string entry into null.
            val title = homeViewState.texts["homeAlertBannerTitle"] as? String
            val description = homeViewState.texts["homeAlertBannerDescription"] as? String
            // The alert card is skipped only when both title and description are null or empty.
            // Either one alone is enough to show it.
            if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
                // skip
            } else {
                // The top gap depends on the banner count. With 0 banners it is 6dp. With 1 banner
                // it is 0dp, because that case already added a 16dp spacer. With 2 or more it is
                // 8dp, below the dot row.
                val modifierPadding = Modifier.fillMaxWidth().padding(
                    start = Dimens.dp16,
                    top = when (globalBannerList?.size ?: 0) {
                        0 -> Dimens.dp6
                        1 -> Dimens.dp0
                        else -> Dimens.dp8
                    },
                    end = Dimens.dp16,
                )
                // The card is enabled only when the deeplink text is a non-empty string. Its value
                // is that deeplink, and a click forwards the value, or an empty string, with
                // CRITICAL_UPDATE_CARD_CLICK.
                CriticalUpdateCard(
                    item = InfoSectionListItem(
                        title = homeViewState.texts["homeAlertBannerTitle"] as? String,
                        subtitle = homeViewState.texts["homeAlertBannerDescription"] as? String,
                        enabled = homeViewState.texts["homeAlertBannerDeeplink"] as? String != null &&
                            (homeViewState.texts["homeAlertBannerDeeplink"] as? String).isNullOrEmpty().not(),
                        value = homeViewState.texts["homeAlertBannerDeeplink"] as? String,
                        type = InfoType.WARNING,
                    ),
                    onInfoItemClick = {
                        onInfoClick(it?.value ?: "", AdobeLinkName.CRITICAL_UPDATE_CARD_CLICK.value)
                    },
                    modifier = modifierPadding,
                )
            }
        }

        // flight status
        if (RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.showFlightStatus) &&
            (
                homeViewState.dayOfTravelList?.isEmpty() == true ||
                    RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.displayFlightStatusOnDOT)
                )
        ) {
            // This card appears when showFlightStatus is on and either the day-of-travel list is
            // non-null and empty or displayFlightStatusOnDOT is on. A null list counts as not
            // empty, so in that case only the second flag can show the card. The top padding
            // follows the same banner-count rule as the alert card.
            val modifierPadding = Modifier.fillMaxWidth().padding(
                start = Dimens.dp16,
                top = when (globalBannerList?.size ?: 0) {
                    0 -> Dimens.dp6
                    1 -> Dimens.dp0
                    else -> Dimens.dp8
                },
                end = Dimens.dp16,
            )
            // Unlike the alert card, this one is always enabled. A click forwards
            // flightStatusClickUrl, or an empty string, with FLIGHT_STATUS_CARD_CLICK.
            CriticalUpdateCard(
                item = InfoSectionListItem(
                    title = homeViewState.texts["flightStatus"] as? String,
                    subtitle = homeViewState.texts["flightStatusDetail"] as? String,
                    null,
                    enabled = true,
                    value = homeViewState.texts["flightStatusClickUrl"] as? String,
                    type = InfoType.STOPOVER,
                ),
                onInfoItemClick = {
                    onInfoClick(it?.value ?: "", AdobeLinkName.FLIGHT_STATUS_CARD_CLICK.value)
                },
                modifier = modifierPadding,
            )
        }

        // DestinationBannerComponent
        if (homeViewState.homePageDealResponse == null) {
            // The shimmer shows only while the deal response is null. A response with no cards
            // shows neither the shimmer nor the deals.
            ShimmerBannerComponent(HomeBannerType.DESTINATION_BANNER)
        }
        // The heading, the deals pager and the see-all button are all drawn only when at least one
        // deal card exists.
        if (listOfDeals.isNotEmpty()) {
            // The deals pager has its own state, separate from the banner pager, so each one keeps
            // its own position.
            val pagerStateDestination = rememberPagerState(
                pageCount = {
                    listOfDeals.size
                },
            )

            // Let the next card peek in unless there is only one deal
            val pageSize = remember {
                // Each page is the available space minus the page spacing minus 100px. For
                // example, 1000px available with 60px spacing gives 840px pages, which leaves room
                // for the next card to show at the edge.
                val calculatedPageWidth = object : PageSize {
                    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
                        return availableSpace - (pageSpacing + 100)
                    }
                }
                // With a single card, the page fills the whole width and nothing peeks in.
                if (listOfDeals.size <= 1) PageSize.Fill else calculatedPageWidth
            }

            val modifierPadding = Modifier.padding(start = Dimens.dp32, top = Dimens.dp16, end = Dimens.dp32)
            Row(
                modifier = modifierPadding,
                horizontalArrangement = Arrangement.Start,
            ) {
                // This label and the bold city after it sit side by side in one row.
                FormText(
                    modifier = Modifier.testTag("priceAndDistanceFieldText"),
                    text = TextType.PlainText(homeViewState.texts["dealsFrom"] as? String ?: ""),
                    color = colorResource(id = R.color.eyBlack),
                    style = typography
                        .bodyLarge.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = Dimens.sp18,
                            lineHeight = Dimens.lineHeight,
                        ),
                )

                // The city is the response's originCity, or texts["nearest_city"] when originCity
                // is null. A non-string result becomes an empty string, which leaves only the
                // leading space.
                FormText(
                    modifier = Modifier.testTag("priceAndDistanceFieldText"),
                    text = TextType.PlainText(" " + ((homeViewState.homePageDealResponse?.originCity ?: homeViewState.texts["nearest_city"]) as? String ?: "")),
                    color = colorResource(id = R.color.eyBlack),
                    style = typography
                        .bodyLarge.copy(
                            fontWeight = FontWeight.Bold,
                            fontSize = Dimens.sp18,
                            lineHeight = Dimens.lineHeight,
                        ),
                )
            }

            FormText(
                modifier = Modifier
                    .padding(horizontal = Dimens.dp32, vertical = Dimens.dp4)
                    .testTag("destinationAroundWorld"),
                text = TextType.PlainText(homeViewState.texts["destinationAroundWorld"] as? String ?: ""),
                color = colorResource(id = R.color.eyBlack),
                style = typography
                    .bodyLarge.copy(
                        fontSize = Dimens.sp14,
                        lineHeight = Dimens.smallLineHeight,
                    ),
            )

            // All deal pages stay composed off screen. The click lambda forwards a card only when
            // it is non-null.
            HorizontalPager(
                state = pagerStateDestination,
                modifier = modifierForAll.testTag("offerHorizontalPager"),
                contentPadding = PaddingValues(horizontal = Dimens.dp16),
                pageSize = pageSize,
                beyondViewportPageCount = listOfDeals.size,
                pageSpacing = Dimens.dp24,
            ) { page ->
                listOfDeals[page].let { item ->
                    DestinationBannerComponent(
                        card = item,
                        texts = homeViewState.texts,
                        onBannerClick = { card -> card?.let(onDealsCardClick) },
                    )
                }
            }
            // The button sends texts["DestinationBannerSeeAllDealUrl"], or an empty string, to
            // onInfoClick with SEE_ALL_DEALS_CLICK.
            EyFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.dp16, top = Dimens.dp10, end = Dimens.dp16)
                    .border(Dimens.borderWidth, colorResource(id = R.color.eyBlue), RoundedCornerShape(Dimens.dp28))
                    .testTag("seeAllDealsButton"),
                text = homeViewState.texts["seeAllDeals"] as? String ?: "",
                onClick = {
                    onInfoClick(homeViewState.texts["DestinationBannerSeeAllDealUrl"] as? String ?: "", AdobeLinkName.SEE_ALL_DEALS_CLICK.value)
                },
                containerColor = colorResource(id = R.color.pinned_7f060098),
                contentPadding = PaddingValues(vertical = Dimens.dp14),
                shape = RoundedCornerShape(Dimens.dp28),
                textStyle = typography.bodyLarge.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = Dimens.sp16,
                    lineHeight = Dimens.lineHeight,
                ),
            )
        }
    }

    // This sits outside the Column, so it is emitted directly into the caller's layout after the
    // offer section.
    homeViewState.dayOfTravelList.let { dayOfTravelList ->
        if (dayOfTravelList?.isEmpty() == true) {
            // StopOverBannerComponent
            val title = homeViewState.texts["stopoverBannerTitle"] as? String
            // The stopover banner shows only when the day-of-travel list is non-null and empty. A
            // null or non-empty list gets the spacer below instead.
            val description = homeViewState.texts["stopoverBannerDescription"] as? String
            val imageUrl = homeViewState.texts["stopOverBannerImageUrl"] as? String
            // Missing texts become empty strings. The trailing lambda is the click handler and
            // calls onStopoverClick.
            StopOverBannerComponent(
                modifier = Modifier,
                title = title.orEmpty(),
                subtitle = description.orEmpty(),
                imageUrl = imageUrl.orEmpty(),
            ) { onStopoverClick() }
        } else {
            // A null or non-empty day-of-travel list leaves this 16dp gap where the stopover
            // banner would be.
            Spacer(modifier = Modifier.height(Dimens.dp16))
        }
    }
}
