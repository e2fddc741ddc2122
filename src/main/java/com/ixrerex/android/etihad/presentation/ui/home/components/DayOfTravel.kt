/*
 * Renders the home screen's day-of-travel section from HomeViewState. When the list is loaded it
 * shows a header row, a horizontal pager of trip cards with tappable dots, and the info sections
 * of the trip on the current page. A null list shows a shimmer placeholder, and an empty list
 * shows nothing. The pager's current page drives everything: it is reported through onPageChanged,
 * picks the trip whose manage link and info sections appear, and feeds a snapshotFlow that calls
 * onPageSelected or onRetry depending on the refresh flags. Cards share a remembered maximum
 * height, and a locally stored flight status is kept only when its key matches the current trip.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import com.ey.common.NetworkUtils
import com.ey.model.feature.trips.response.FlightStatus
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSectionListItem
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import com.valentinilk.shimmer.shimmer
import ey.material.components.extensions.singleTapClickable
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch

/**
 * Each model callback receives the DOTPresentationModel of the page involved. onPageChanged has no
 * default, so every caller must supply it. onRetry receives whether the page changed since the
 * previous collected value.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DayOfTravel(
    homeViewState: HomeViewState,
    onCardClick: (dotPresentationModel: DOTPresentationModel) -> Unit = {},
    onPageSelected: (dotPresentationModel: DOTPresentationModel) -> Unit = {},
    onRetry: (isTripSwiped: Boolean) -> Unit = {},
    onSectionAction: (dotPresentationModel: DOTPresentationModel, infoSectionActionItem: InfoSectionListItem?) -> Unit = { _, _ -> },
    onManageTrip: (dotPresentationModel: DOTPresentationModel) -> Unit = {},
    onCardLongClick: (dotPresentationModel: DOTPresentationModel) -> Unit = {},
    onPageChanged: (currentPage: Int) -> Unit
) {

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The pageCount lambda reads the list size each time it is called, so a null list gives zero
    // pages and the pager follows later changes in list size.
    val pagerState = rememberPagerState(pageCount = { homeViewState.dayOfTravelList?.size ?: 0},)
    // Recomputed on every recomposition; getOrNull yields null when the list is null or when
    // currentPage lies beyond a list that has shrunk.
    val currentTripModel = homeViewState.dayOfTravelList?.getOrNull(pagerState.currentPage)
    val currentTripStatus = currentTripModel?.checkInStatusResponse?.checkInStatus
    // Tallest card height in pixels measured so far. It starts at 0 and only grows, so cards never
    // shrink back after a taller one has been seen.
    val maxHeightState = remember { mutableIntStateOf(0) }

    // Runs on first composition with page 0 and again on each page change, for example with 1
    // after a swipe from the first card.
    LaunchedEffect(pagerState.currentPage){
        onPageChanged(pagerState.currentPage)
    }

    // A null list means the data is not loaded yet and falls to the shimmer branch; an empty list
    // renders nothing.
    if (homeViewState.dayOfTravelList != null) {
        val dayOfTravel = homeViewState.dayOfTravelList
        if (dayOfTravel.isNotEmpty()) {
            // Local copy of the matching stored flight status; only whether it is null reaches
            // InfoSectionList.
            val flightStatusFromDB = remember { mutableStateOf<FlightStatus?>(null) }
            Column(
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = Dimens.dp1000)
                    .padding(vertical = Dimens.dp8)
            ) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.dp32, vertical = Dimens.dp8)
                    .testTag("upcomingAndMangeTripRow"),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween ) {
                    FormText(
                        modifier = Modifier.testTag("upcomingText"),
                        text = TextType.PlainText(homeViewState.texts["upcomingTrip"] ?: ""),
                        color = colorResource(id = R.color.white),
                        style = typography.labelLarge.copy(fontSize = Dimens.sp16, fontWeight = FontWeight.Bold, lineHeight = Dimens.labelLineHeight)
                    )

                    // showManage is nullable, so null hides the link just as false does; the link
                    // always acts on the trip of the current page.
                    if (currentTripModel != null && currentTripModel.showManage == true) {
                        FormText(
                            modifier = Modifier
                                .testTag("manageTrip")
                                .singleTapClickable {
                                    onManageTrip(currentTripModel)
                                },
                            text = TextType.PlainText(
                                homeViewState.texts["manageTrip"] ?: ""
                            ),
                            color = colorResource(id = R.color.etihad_mid_teal),
                            style = typography.labelMedium.copy(fontSize = Dimens.sp16, fontWeight = FontWeight.Bold, lineHeight = Dimens.labelLineHeight)
                        )
                    }
                }

                // handle trip status changed.
                LaunchedEffect(pagerState, homeViewState.isTripRefreshedDone  ) {
                    // Restarts when isTripRefreshedDone changes, which cancels the previous
                    // collection. homeViewState and its flags inside this block are the values
                    // captured at launch, not later recompositions.
                    try {
                        // page that was selected before the latest page change
                        var selectedPage = pagerState.currentPage
                        // snapshotFlow emits the current page at once and then each distinct
                        // change, so the first value always equals selectedPage. Worked case: with
                        // isTripRefreshedStop false, a swipe from 0 to 1 takes the first branch
                        // and selects trip 1. With stop and done both true, the first emission
                        // goes to the else branch and calls onRetry(false).
                        snapshotFlow { pagerState.currentPage }
                            .collect { page ->
                                // same page while the refresh is not done, or the refresh is not stopped
                                if (((selectedPage == page) && (homeViewState.isTripRefreshedDone != true ))
                                    || !(homeViewState.isTripRefreshedStop)
                                ) {

                                    // a swiped page, or the same page while offline, selects the trip again
                                    if (selectedPage != page || !NetworkUtils(context).isOnline()) {
                                        // currentTripModel is the value captured when this effect
                                        // started, so the selected trip is looked up from the live page.
                                        // The effect restarts only when pagerState or
                                        // isTripRefreshedDone changes.
                                        if(currentTripModel != null){
                                            // Reads the list captured at launch, indexed by the
                                            // live page; an index past its end gives null and no
                                            // callback.
                                            val pageTripModel = homeViewState.dayOfTravelList.getOrNull(pagerState.currentPage)
                                            if(pageTripModel != null){
                                                onPageSelected(pageTripModel)
                                            }
                                        }
                                    }

                                } else {
                                    if(currentTripModel != null){
                                        val dotPresentationModel = homeViewState.dayOfTravelList.getOrNull(
                                            pagerState.currentPage
                                        )
                                        if(dotPresentationModel != null){
                                            // Clearing first makes the info sections report no
                                            // stored status until the stored-status effect matches
                                            // a key again.
                                            flightStatusFromDB.value = null
                                            onPageSelected(dotPresentationModel)
                                        }
                                    }

                                    // True only when this emission differs from the previous one;
                                    // on the first emission it is false.
                                    val isTripSwiped = selectedPage != page
                                    onRetry(isTripSwiped)
                                }

                                // Remembers this page so the next emission can tell a swipe from a
                                // repeat.
                                selectedPage = page
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // when flight status from local db is not null update the required field
                LaunchedEffect(homeViewState.flightStatusFromDB) {
                    if (homeViewState.flightStatusFromDB != null) {
                        // The key has the form "pnr-departure-arrival", for example "P1-AAA-BBB".
                        // A mismatch clears the local copy, and a null stored status leaves it
                        // unchanged. Keyed only on the stored status, so a page change alone does
                        // not re-run this check, and currentTripModel is the one from the
                        // launching composition.
                        flightStatusFromDB.value=(if (homeViewState.dbStoredFlightStatusPnrKey == currentTripModel?.let { "${it.pnr}-${it.departureAirportCode}-${it.arrivalAirportCode}" }) homeViewState.flightStatusFromDB else null)
                    }
                }

                // remember has no keys, so the page size is chosen once from the list size at
                // first composition; a list that later grows from 1 to 2 keeps PageSize.Fill.
                val pageWidth = remember {
                    val calculatedPageWidth = object : PageSize {
                        override fun Density.calculateMainAxisPageSize(
                            availableSpace: Int,
                            pageSpacing: Int
                        ): Int {
                            // Arguments are pixels. With 1000 px available and 8 dp spacing at
                            // density 3 (24 px), the page is 1000 - (24 - 20) = 996 px, leaving a
                            // sliver of the next card visible.
                            return availableSpace - (pageSpacing- 20)
                        }
                    }
                    if (dayOfTravel.size > 1) calculatedPageWidth else PageSize.Fill
                }
                androidx.compose.foundation.pager.HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(horizontal = Dimens.dp16),
                    pageSize = pageWidth,
                    pageSpacing = Dimens.dp8,
                ) { page ->
                    val dotPresentationModel = homeViewState.dayOfTravelList[page]
                    Box(modifier = Modifier
                        .onSizeChanged {
                            // onSizeChanged reports pixels. The heightIn below converts the shared
                            // maximum back to dp, so shorter cards are stretched to the tallest
                            // one measured, after one extra layout pass.
                            maxHeightState.intValue = maxOf(maxHeightState.intValue, it.height)
                        }
                        .heightIn(min = with(LocalDensity.current) { maxHeightState.intValue.toDp() })
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Dimens.dp24))
                        .background(
                            colorResource(id = R.color.etihad_boating_blue),
                            RectangleShape
                        )) {
                        // onSelect forwards this page's own model, not currentTripModel, so
                        // tapping a partly visible neighbour card reports that neighbour.
                        DayOfTravelTripCard(
                            model = dotPresentationModel,
                            texts = homeViewState.texts,
                            onStatusButtonClick = null,
                            onSelect = {
                                onCardClick(dotPresentationModel)

                            },
                        )
                    }
                }


                // Custom indicator (dots)
                if(dayOfTravel.size > 1) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = Dimens.dp10)
                            .background(
                                colorResource(id = R.color.etihad_boating_blue).copy(0.4f),
                                RoundedCornerShape(Dimens.dp50)
                            )
                            .padding(horizontal = Dimens.dp12, vertical = Dimens.dp8),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // One dot per trip; the current page is solid white and the others are
                        // white at 30% alpha.
                        for (i in 0 until dayOfTravel.size) {
                            val color =
                                if (pagerState.currentPage == i) Color.White else Color.White.copy(
                                    alpha = 0.3f
                                )

                            Box(
                                modifier = Modifier
                                    .padding(Dimens.dp3)
                                    .clip(CircleShape)
                                    .background(color, RectangleShape)
                                    .size(Dimens.dp10)

                                    .clickable {
                                        // animateScrollToPage suspends, so it runs in the
                                        // composition's scope; the resulting page change then
                                        // reaches onPageChanged and the snapshotFlow above.
                                        coroutineScope.launch {
                                            pagerState.animateScrollToPage(i)
                                        }
                                    }
                            )
                        }
                    }
                }
                // Sections follow the current page. AnimatedVisibility hides an empty list, items
                // are sorted by position on each recomposition, and an action is reported with the
                // current trip. The third argument is true only while a matching stored flight
                // status is held.
                if (currentTripModel?.infoSectionListItem != null )  {
                    androidx.compose.animation.AnimatedVisibility(visible = currentTripModel.infoSectionListItem.isNotEmpty()) {
                        InfoSectionList(
                            currentTripModel.infoSectionListItem.sortedBy { it.position },
                            { infoSectionActionItem ->
                                onSectionAction(
                                    currentTripModel,
                                    infoSectionActionItem
                                )
                            },
                            flightStatusFromDB.value != null,
                            currentTripModel.departureAirportCode
                        )
                    }
                }
            }
        } else {
            // empty list: nothing to show

        }

    } else {
        // Placeholder while the list is null. The column has no children, so only its padding and
        // the shimmer modifier apply.
        Column(
            Modifier
                .fillMaxWidth()
                .heightIn(max = Dimens.dp1000)
                .padding(vertical = Dimens.dp8)
                .shimmer(),
        ) {
            // shimmer for day of travel card
        }
    }

}
