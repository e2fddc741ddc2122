/*
 * Draws the boarding-pass screen in Jetpack Compose, from the trip's flight tabs down to each
 * pass's QR code and extra-service chips. BoardingPassMainUI keeps the selected tab index in
 * remembered state and filters boarding passes and journey elements to that tab's flight. It hands
 * them to BoardingPassWithPager, which pages through the passes sideways and overlays dot
 * indicators and an add-to-wallet button. Each page is a BoardingPassMainCard that stacks a cabin
 * header, name section, boarding details and QR section, then either a collapsed show-more row or
 * FlightInfo. The caller's showMore flag picks between those last two, and onShowMore and
 * onShowLess flip it. Labels come from the attributes map, and a missing key shows as an empty
 * string.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.ey.common.RemoteConfigManager
import com.ey.common.constants.ServiceConstants
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.trips.response.Flight
import com.ey.model.feature.trips.response.JourneyElement
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper
import com.ixrerex.android.etihad.domain.repository.trips.TripDateTimeHelper
import com.ixrerex.android.etihad.presentation.ui.profile.loyalty.components.AddToGoogleWalletButton
import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyTab
import ey.material.components.presentation.atom.TabInfo
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Stacks one pass from top to bottom. The first and last Surfaces round only their outer corners.
 * The three middle sections go through CutShapeComposable with BOTTOM, ALL and TOP corner styles
 * and are separated by dotted lines. The passenger value joins lastItemHasSplit with single
 * spaces, so ["A", "B"] becomes "A B". The final block shows FlightInfo when showMore is true and
 * a single show-more row otherwise.
 */
@Composable
fun BoardingPassMainCard(
    onShowMore: () -> Unit, onShowLess: () -> Unit, showMore: Boolean,
    boardingPass: BoardingPassData?, getArrivalCity: (String) -> String,
    getDepartureCity: (String) -> String, title: String, flightKey: String, attributes: Map<String, String>?,
    lastItemHasSplit: List<String>,
) {
    Column(
        modifier = Modifier
            .padding(start = Dimens.spacingLg, top = Dimens.spacingLg, end = Dimens.spacingLg)
            .wrapContentHeight()
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(topStart = Dimens.spacingLg, topEnd = Dimens.spacingLg)
        ) {
            // The cabin header sits inside the Surface whose top corners are rounded, so the
            // card's rounded top edge comes from here.
            AirlineUI(boardingPass, title)
        }

        // Only this NameUI call passes showFrequentFlyer = true. The frequent flyer number and
        // tier badge can therefore appear under the passenger name, but never under the cabin,
        // fare or booking rows in QRCodeUI.
        CutShapeComposable(
            content = {
                NameUI(
                    attributes?.get("passenger_name") ?: "",
                    lastItemHasSplit.joinToString(" "),
                    boardingPass,
                    attributes,
                    true
                )
            },
            cornerStyle = BoardingPassHelper.TicketCornerStyle.BOTTOM
        )
        // This dotted line separates the name section from the gate, boarding time and seat row;
        // DottedDivider draws it with the colour passed here.
        DottedDivider(color = colorResource(id = 2131099750))
        CutShapeComposable(
            content = { BoardingDetailsUI(boardingPass, attributes) },
            cornerStyle = BoardingPassHelper.TicketCornerStyle.ALL
        )
        // This second dotted line separates the boarding details from the QR section below it.
        DottedDivider(color = colorResource(id = 2131100498))

        CutShapeComposable(
            content = { QRCodeUI(boardingPass, attributes) },
            cornerStyle = BoardingPassHelper.TicketCornerStyle.TOP
        )

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                bottomEnd = Dimens.spacingLg,
                bottomStart = Dimens.spacingLg
            ),
            color = Color.White
        ) {
            // FlightInfo ends with its own show-less row, so exactly one toggle row is on screen
            // whichever branch runs.
            if (showMore) {
                FlightInfo(
                    onShowMore,
                    onShowLess,
                    boardingPass,
                    getArrivalCity,
                    getDepartureCity,
                    flightKey,
                    attributes
                )
            } else {
                // Any icon id other than 2131230865 makes ShowMoreLessUI call onShowMore when
                // tapped, so this down-arrow row opens the details.
                ShowMoreLessUI(
                    attributes?.get("show_more") ?: "",
                    R.drawable.ic_arrow_down_grey,
                    onShowMore,
                    onShowLess
                )
            }
        }
    }
}

/**
 * Takes the whole trip's passes and journey elements and shows only those for the flight of the
 * selected tab. A flight comes from list at the current index. When list is null or the index is
 * out of range, the comparison value falls back to "", so only entries whose number or id is empty
 * could match. For example, with list = [flight 100, flight 200] and index 1, only passes whose
 * marketingFlightNumber is "200" are kept.
 */
@Composable
fun BoardingPassMainUI(
    onShowMore: () -> Unit,
    onShowLess: () -> Unit,
    boardingPassDataList: List<BoardingPassData>,
    selectedPage: Int,
    showMore: Boolean,
    getArrivalCity: (String) -> String,
    getDepartureCity: (String) -> String,
    title: String,
    onPageChange: (selected: Int) -> Unit,
    onAddToWallet: (String) -> Unit,
    resourceKit: ResourceKit,
    journeyElementIdList: List<JourneyElement?>, list: List<Flight?>?,
    attributes: Map<String, String>?,
    initialIndex: Int,
    onSelectedIndex: (index: Int) -> Unit,
    lastItemHasSplit: List<String>,
) {
    // The remember call has no key, so initialIndex seeds the state only on first composition;
    // later changes to initialIndex do not move the selection.
    val index = remember { mutableIntStateOf(initialIndex) }
    // Boarding passes and journey elements belonging to the flight of the selected tab
    val boardingPassDatas = boardingPassDataList.filterTo(ArrayList()) {
        val marketingFlightNumber = it.flight?.marketingFlightNumber
        // A null flight number is rejected outright, so a pass with no flight never matches even
        // when the fallback comparison value is "".
        marketingFlightNumber != null &&
            marketingFlightNumber == (list?.getOrNull(index.intValue)?.marketingFlightNumber ?: "")
    }
    // Journey elements are matched by flightId against the tab flight's id, not by flight number.
    // The two filters can therefore keep different counts, and BoardingPassWithPager pairs them by
    // position.
    val journeyElements = journeyElementIdList.filterTo(ArrayList()) {
        val flightId = it?.flightId
        flightId != null && flightId == (list?.getOrNull(index.intValue)?.id ?: "")
    }
    // The effect is keyed on the index, so it fires on first composition with initialIndex and
    // again after each tab change. The caller learns the starting selection as well as later ones.
    LaunchedEffect(key1 = index.intValue) {
        onSelectedIndex(index.intValue)
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Each tab label is the departure and arrival location codes joined by a hyphen, and the
        // tab index is its position in list. A null list gives no tabs and no pages.
        val alertTabs = list?.mapIndexed { tabIndex, flightDataStatus ->
            TabInfo(
                "${flightDataStatus?.departure?.locationCode}-${flightDataStatus?.arrival?.locationCode}",
                tabIndex,
                0
            )
        } ?: emptyList()
        // Every page lambda reads the filtered lists and index.intValue captured at this
        // composition, not its own tab position. What a page shows therefore follows the selection
        // that onTabSelected writes into index.
        val pageContents: List<@Composable () -> Unit> = alertTabs.map {
            {
                BoardingPassWithPager(
                    onShowMore,
                    onShowLess,
                    selectedPage,
                    boardingPassDatas,
                    showMore,
                    getArrivalCity,
                    getDepartureCity,
                    title,
                    onPageChange,
                    resourceKit,
                    onAddToWallet,
                    journeyElements,
                    list?.getOrNull(index.intValue)?.id.orEmpty(),
                    attributes,
                    lastItemHasSplit
                )
            }
        }
        val defaultBorderColor = colorResource(id = 2131099700)
        val defaultColor = colorResource(id = 2131099729)
        val selectedColor = colorResource(id = 2131099729)
        val defaultBgColor = colorResource(id = 2131099750)
        val selectedTabPadding = PaddingValues(horizontal = Dimens.spacing5xs)
        // onTabSelected writes the tapped tab's index into the remembered state. That recomposes
        // this function, reruns both filters and fires the LaunchedEffect above. pageCount equals
        // the number of tabs, and EyTab gets the same initialIndex that seeded the state.
        EyTab(
            tabs = alertTabs, pageContents = pageContents, onTabSelected = { index.intValue = it.index },
            scrollable = false, verticalAlignment = Alignment.Top,
            backgroundColor = defaultBgColor, selectedColor = selectedColor,
            unselectedColor = defaultColor, indicatorColor = defaultBorderColor,
            rowPadding = selectedTabPadding, pageCount = pageContents.size,
            initialIndex = initialIndex
        )
    }
}

/**
 * Pages through the filtered passes sideways and overlays a bottom bar holding page dots and an
 * add-to-wallet button. It reports the current page through onPageChange. The wallet button passes
 * the id of the journey element at the same position as the current page, so page i pairs with
 * journeyExpand[i].
 */
@Composable
fun BoardingPassWithPager(onShowMore: () -> Unit, onShowLess: () -> Unit,
                          pageIndex: Int, boardingPassDataList: ArrayList<BoardingPassData>, showMore: Boolean,
                          getArrivalCity: (String) -> String,
                          getDepartureCity: (String) -> String,
                          title: String,
                          onPageChange: (selected: Int) -> Unit,
                          resourceKit: ResourceKit,
                          onAddToWallet: (String) -> Unit,
                          journeyExpand: ArrayList<JourneyElement?>,
                          flightKey: String, attributes: Map<String, String>?, lastItemHasSplit: List<String>,
) {
    // The scope is tied to this composable; the dot click handlers use it to run the suspending
    // animateScrollToPage.
    val coroutineScope = rememberCoroutineScope()
    // The pageCount lambda reads the list size each time it is asked, so the pager tracks a list
    // that is replaced on recomposition. pageIndex is used only as the initial page.
    val pagerState = rememberPagerState(initialPage = pageIndex, pageCount = {
        boardingPassDataList.size
    })

    // The effect fires at start and whenever the settled current page changes, passing the
    // zero-based page index to the caller.
    LaunchedEffect(pagerState.currentPage) {
        onPageChange(pagerState.currentPage)
    }
    // The id is re-derived when the current page or the journeyExpand list changes. getOrNull
    // gives null when there are fewer journey elements than passes, and that hides the wallet
    // button for that page.
    val journeyElementId = remember(key1 = pagerState.currentPage, key2 = journeyExpand) {
        mutableStateOf(journeyExpand.getOrNull(pagerState.currentPage)?.id)
    }
    // With more than one page, each page's width is availableSpace minus twice pageSpacing. No
    // pageSpacing is passed to HorizontalPager below, so it keeps Compose's default of 0, and 1080
    // px available gives 1080 - 2 * 0 = 1080. A single page uses PageSize.Fill.
    val pageSize = remember(key1 = pagerState.pageCount) {
        if (pagerState.pageCount > 1) {
            // Leaves room for the neighbouring pass to peek in
            object : PageSize {
                override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
                    availableSpace - 2 * pageSpacing
            }
        } else {
            PageSize.Fill
        }
    }
    // The Box lets the bottom bar overlay the scrolling card area instead of sitting below it.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Keeps the last card clear of the indicator and wallet button overlay
        val bottomPadding = if (boardingPassDataList.size > 1) {
            if (!journeyElementId.value.isNullOrEmpty()) Dimens.spacing4xl else Dimens.spacingXl
        } else {
            if (!journeyElementId.value.isNullOrEmpty()) Dimens.spacing3xl else Dimens.spacing3xs
        }
        // The LazyColumn holds a single item wrapping the pager, which gives a tall card vertical
        // scrolling while the pager handles horizontal swipes.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = bottomPadding)
        ) {
            item {
                // The pager requests pages only from 0 to pageCount - 1, and pageCount is the list
                // size, so indexing boardingPassDataList[page] stays in range.
                HorizontalPager(
                    state = pagerState,
                    pageSize = pageSize
                ) { page ->
                    BoardingPassMainCard(
                        onShowMore, onShowLess, showMore, boardingPassDataList[page],
                        getArrivalCity, getDepartureCity, title, flightKey, attributes,
                        lastItemHasSplit
                    )
                }
            }
        }
        // This column is aligned to the bottom centre of the Box and drawn after the list, so it
        // paints on top of the cards.
        Column(
            modifier = Modifier
                .background(color = colorResource(id = 2131100508))
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The dot indicator appears only when there are at least two passes.
            if (boardingPassDataList.isNotEmpty() && boardingPassDataList.size > 1) {
                // When the wallet button follows, the row's bottom padding shrinks from spacing3xs
                // to spacing5xs.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(
                            top = Dimens.spacing3xs,
                            bottom = if (!journeyElementId.value.isNullOrEmpty()) Dimens.spacing5xs else Dimens.spacing3xs
                        )
                        .background(
                            colorResource(id = 2131099798),
                            RoundedCornerShape(Dimens.spacing2xl)
                        )
                        .padding(horizontal = Dimens.spacingXs, vertical = Dimens.spacing3xs)
                ) {
                    // The loop draws one dot per pass and highlights the one matching
                    // pagerState.currentPage. Tapping a dot launches an animated scroll to that
                    // page, and the LaunchedEffect above then reports the new page.
                    repeat(boardingPassDataList.size) { iteration ->
                        val color = if (pagerState.currentPage == iteration) {
                            colorResource(id = 2131099717)
                        } else {
                            colorResource(id = 2131100567)
                        }
                        Box(
                            modifier = Modifier
                                .padding(Dimens.spacing4xs)
                                .clip(CircleShape)
                                .background(color)
                                .size(Dimens.spacingSm)
                                .clickable {
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(iteration)
                                    }
                                }
                        )
                    }
                }
            }
            // The button needs a non-empty journey element id for the current page. Tapping it
            // sends that id, and orEmpty only guards the type, since the condition already rules
            // out null.
            if (journeyExpand.isNotEmpty() && !journeyElementId.value.isNullOrEmpty()) {
                AddToGoogleWalletButton(
                    Modifier
                        .padding(vertical = Dimens.spacingMd)
                        .testTag("addToWalletButton"),
                    resourceKit,
                    { onAddToWallet(journeyElementId.value.orEmpty()) }
                )
            }
        }
    }
}

/**
 * Clips a white Surface and its content to BoardingPassHelper.customShape for the given corner
 * style. In a graphicsLayer the shape clips drawing only when clip is true, so both settings are
 * needed. drawBehind fills the clipped area white before the content draws.
 */
@Composable
fun CutShapeComposable(content: @Composable () -> Unit, cornerStyle: BoardingPassHelper.TicketCornerStyle) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                shape = BoardingPassHelper.customShape(cornerStyle)
                clip = true
            }
            .drawBehind {
                drawRect(Color.White)
            },
        color = Color.White
    ) {
        content()
    }
}

/**
 * Picks the header's background colour and facet image from the cabin type string; any value other
 * than First, Economy or Business reuses the Economy pair. Text uses the textColor default except
 * for "Economy" or "—", which switch to another colour resource. The lounge line shows the first
 * lounge of the first leg only when its name is not null or blank.
 */
@Composable
fun AirlineUI(boardingPass: BoardingPassData?, title: String, textColor: Int = 2131100508) {
    var textColorRes = textColor
    val cabinType = BoardingPassHelper.getCabinType(boardingPass)
    val cabinResources = when (cabinType) {
        "First" -> CabinResources(2131099803, 2131230852)
        "Economy" -> CabinResources(2131099794, 2131230851)
        "Business" -> CabinResources(2131099716, 2131230850)
        else -> CabinResources(2131099794, 2131230851)
    }
    if (cabinType == "Economy" || cabinType == "—") {
        textColorRes = 2131099701
    }
    val lounges = boardingPass?.legs?.firstOrNull()?.lounges ?: emptyList()
    val loungeSt = lounges.firstOrNull()?.name
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = colorResource(id = cabinResources.color)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // matchParentSize sizes the image to the Box after the text column has been measured,
            // so the text sets the header's height and ContentScale.Crop fills it.
            Image(
                painter = painterResource(id = cabinResources.facetImage),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.padding(Dimens.spacingLg)) {
                FormText(
                    modifier = Modifier,
                    text = TextType.PlainText(title),
                    color = colorResource(id = textColorRes),
                    style = typography.titleLarge
                )
                FormText(
                    modifier = Modifier,
                    text = TextType.PlainText(BoardingPassHelper.getCabinType(boardingPass)),
                    color = colorResource(id = textColorRes),
                    style = typography.labelLarge
                )
                if (lounges.isNotEmpty() && !loungeSt.isNullOrBlank()) {
                    FormText(
                        modifier = Modifier,
                        text = TextType.PlainText(loungeSt),
                        color = colorResource(id = textColorRes),
                        style = typography.labelLarge
                    )
                }
            }
        }
    }
}


/**
 * Shows gate, boarding time and seat side by side, taken from the first leg. Gate and seat show
 * "—" when missing. The time comes from the flight's departure dateTime through
 * formatToDOTTripTime and is empty when that gives null.
 */
@Composable
fun BoardingDetailsUI(boardingPass: BoardingPassData?, attributes: Map<String, String>?) {
    val leg = boardingPass?.legs?.firstOrNull()
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = colorResource(id = 2131100500)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingLg),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BoardingKeyValuesUI(attributes?.get("gate") ?: "", leg?.boardingGate ?: "—")
            BoardingKeyValuesUI(
                attributes?.get("boarding_time") ?: "",
                BoardingPassHelper.formatToDOTTripTime(boardingPass?.flight?.departure?.dateTime.orEmpty()).orEmpty()
            )
            BoardingKeyValuesUI(attributes?.get("seat") ?: "", leg?.seat?.seatNumber ?: "—")
        }
    }
}

/**
 * Places two single-line texts at opposite ends of a row. Each text scrolls horizontally, so a
 * long city or terminal name scrolls within one line rather than wrapping. FlightInfo uses it for
 * both the city row and the terminal row.
 */
@Composable
fun ArrivalDepartureCityTerminal(
    modifier: Modifier,
    depTxt: TextType.PlainText,
    arrTxt: TextType.PlainText, color: Color,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        FormText(
            modifier = Modifier
                .padding(start = Dimens.spacing2xs)
                .wrapContentSize(Alignment.Center)
                .horizontalScroll(rememberScrollState())
                .testTag("DepartureCityTerminal"),
            text = depTxt,
            color = color,
            style = typography.bodyMedium.copy(
                fontSize = Dimens.textXs,
                fontWeight = FontWeight.Normal,
                lineHeight = Dimens.textSm
            ),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        FormText(
            modifier = Modifier
                .padding(start = Dimens.spacing2xs)
                .wrapContentSize(Alignment.Center)
                .horizontalScroll(rememberScrollState())
                .testTag("ArrivalCityTerminal"),
            text = arrTxt,
            color = color,
            style = typography.bodyMedium.copy(
                fontSize = Dimens.textXs,
                fontWeight = FontWeight.Normal,
                lineHeight = Dimens.textSm
            ),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * Shows the first code on the left and the second on the right, with a direction icon between
 * them. Each code is a large bold single line that scrolls horizontally if it is too wide.
 */
@Composable
fun ArrivalDepartureAirportCode(dep: String, arr: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing4xs),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FormText(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .horizontalScroll(rememberScrollState())
                .padding(start = Dimens.spacing2xs)
                .testTag("Departure Code"),
            text = TextType.PlainText(
                dep
            ),
            color = colorResource(id = 2131100435),
            style = typography.headlineLarge.copy(
                fontSize = Dimens.text2xl,
                fontWeight = FontWeight.Bold,
                lineHeight = Dimens.textXl
            ),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        Icon(
            painter = painterResource(id = 2131230939),
            contentDescription = "airplane direction",
            tint = colorResource(id = 2131100550)
        )
        FormText(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .horizontalScroll(rememberScrollState())
                .padding(start = Dimens.spacing2xs)
                .testTag("Arrival Code"),
            text = TextType.PlainText(
                arr
            ),
            color = colorResource(id = 2131100435),
            style = typography.headlineLarge.copy(
                fontSize = Dimens.text2xl,
                fontWeight = FontWeight.Bold,
                lineHeight = Dimens.textXl
            ),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * The left text shows the arr parameter and the right text shows dep. FlightInfo passes its values
 * in the matching crossed order, so the departure date ends up on the left.
 */
@Composable
fun DepartureArrivalDate(dep: String, arr: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing4xs)
            .testTag("tripCityName"),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        FormText(
            modifier = Modifier
                .padding(start = Dimens.spacing2xs)
                .testTag("Departure Date"),
            text = TextType.PlainText(arr),
            color = colorResource(id = 2131099730),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.textXs,
                fontWeight = FontWeight.Normal,
                lineHeight = Dimens.textSm
            ),
            maxLines = 1,
        )
        FormText(
            modifier = Modifier
                .padding(start = Dimens.spacing2xs)
                .testTag("Arrival Date"),
            text = TextType.PlainText(dep),
            color = colorResource(id = 2131099730),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.textXs,
                fontWeight = FontWeight.Normal,
                lineHeight = Dimens.textSm
            ),
            maxLines = 1,
        )
    }
}

/**
 * The parameters cross the same way as in DepartureArrivalDate: arr renders on the left and dep on
 * the right, in a larger text size than the dates.
 */
@Composable
fun DepartureArrivalTime(dep: String, arr: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing4xs)
            .testTag("tripCityName"),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        FormText(
            modifier = Modifier
                .padding(start = Dimens.spacing2xs)
                .testTag("Departure Time"),
            text = TextType.PlainText(arr),
            color = colorResource(id = 2131099730),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.textSm,
                fontWeight = FontWeight.Normal,
                lineHeight = Dimens.textLg
            ),
            maxLines = 1,
        )
        FormText(
            modifier = Modifier
                .padding(start = Dimens.spacing2xs)
                .testTag("Arrival Time"),
            text = TextType.PlainText(dep),
            color = colorResource(id = 2131099730),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.textSm,
                fontWeight = FontWeight.Normal,
                lineHeight = Dimens.textLg
            ),
            maxLines = 1,
        )
    }
}

/**
 * Looks up one flight in the pass's flight dictionary by key and lays out cities, codes, times,
 * dates and terminals, followed by extra services and a show-less row. Each date and time prefers
 * estimatedDateTime and falls back to dateTime, then to "". A missing key leaves the codes and
 * cities empty but still draws the layout.
 */
@Composable
fun FlightInfo(
    onShowMore: () -> Unit,
    onShowLess: () -> Unit,
    boardingPass: BoardingPassData?,
    getArrivalCity: (String) -> String,
    getDepartureCity: (String) -> String,
    key: String, attributes: Map<String, String>?
) {
    // The dep* values hold the arrival side and the arr* values hold the departure side. Every
    // child composable below takes or renders its arguments crossed, so the departure code, city,
    // time, date and terminal all land in the left column.
    val depAirport = boardingPass?.dictionaries?.flight?.get(key)?.arrival?.locationCode
    val arrAirport = boardingPass?.dictionaries?.flight?.get(key)?.departure?.locationCode
    // When estimatedDateTime is non-null it wins even if dateTime is also set. orEmpty applies
    // only to the fallback, so the result is a non-null String, and "" when both are null.
    val depDate = boardingPass?.dictionaries?.flight
        ?.get(key)?.arrival?.estimatedDateTime
        ?: boardingPass?.dictionaries?.flight?.get(key)?.arrival?.dateTime.orEmpty()
    val arrDate = boardingPass?.dictionaries?.flight
        ?.get(key)?.departure?.estimatedDateTime
        ?: boardingPass?.dictionaries?.flight?.get(key)?.departure?.dateTime.orEmpty()
    val depTerminal = boardingPass?.dictionaries?.flight?.get(key)?.arrival?.terminal
    val arrTerminal = boardingPass?.dictionaries?.flight?.get(key)?.departure?.terminal
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.spacingLg, top = Dimens.spacingLg, end = Dimens.spacingLg),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FormText(
            modifier = Modifier
                .padding(bottom = Dimens.spacing3xs)
                .testTag("All times are local to each city"),
            text = TextType.PlainText(attributes?.get("all_times_local_to_city") ?: ""),
            color = colorResource(id = 2131099736),
            style = typography.labelLarge.copy(
                fontSize = Dimens.textXs,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
        // getDepartureCity receives the departure-side code and getArrivalCity the arrival-side
        // code, so each lookup matches its label.
        ArrivalDepartureCityTerminal(
            Modifier.fillMaxWidth(),
            TextType.PlainText(getDepartureCity(arrAirport.orEmpty())),
            TextType.PlainText(getArrivalCity(depAirport.orEmpty())),
            colorResource(id = 2131099736)
        )
        ArrivalDepartureAirportCode(
            arrAirport.orEmpty(),
            depAirport.orEmpty()
        )
        // let only scopes depDate as it; the value is the arrival-side time string, which
        // DepartureArrivalTime renders on the right.
        depDate.let {
            DepartureArrivalTime(
                BoardingPassHelper.formatToDOTTripTime(it).orEmpty(),
                BoardingPassHelper.formatToDOTTripTime(arrDate).orEmpty()
            )
        }
        // Both dates are formatted with the device's default locale.
        DepartureArrivalDate(
            TripDateTimeHelper.formatToDOTEstimatedTripDate(
                depDate,
                Locale.getDefault()
            ).orEmpty(),
            TripDateTimeHelper.formatToDOTEstimatedTripDate(
                arrDate,
                Locale.getDefault()
            ).orEmpty()
        )
        // The terminal row appears when either side has a non-empty terminal. A side whose
        // terminal is null shows blank text. A non-null side shows the terminal label, a space and
        // the value, so departure null and arrival "3" gives a blank left side and the label
        // followed by " 3" on the right.
        if (depTerminal.isNullOrEmpty().not() || arrTerminal.isNullOrEmpty().not()) {
            ArrivalDepartureCityTerminal(
                Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.spacing4xs)
                    .testTag("terminalView"),
                if (arrTerminal != null) {
                    TextType.PlainText("${attributes?.get("terminal") ?: ""} $arrTerminal")
                } else {
                    TextType.PlainText("")
                },
                if (depTerminal != null) {
                    TextType.PlainText("${attributes?.get("terminal") ?: ""} $depTerminal")
                } else {
                    TextType.PlainText("")
                },
                colorResource(id = 2131099730)
            )
        }

        Spacer(modifier = Modifier.height(Dimens.spacingLg))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = 2131099814)
        )
        // The service chips sit between the divider and the show-less row, so they appear only
        // while details are expanded.
        ExtraServicesComponent(boardingPass)
        // Icon id 2131230865 is the value ShowMoreLessUI maps to onShowLess, so tapping this row
        // collapses the details.
        ShowMoreLessUI(
            attributes?.get("show_less") ?: "",
            2131230865,
            onShowMore,
            onShowLess
        )
    }
}

/**
 * Works out up to four kinds of chips from the first leg and the pass priorities. Fast Track needs
 * both the pass flag and the remote config boolean. A lounge counts unless the name is blank or
 * exactly "NO LOUNGE". Priority holds if the boarding group is "1" or "2", or a service code is in
 * priorityServiceCodes. It also holds if the tier level is listed or the cabin is a priority
 * cabin, but both of these also need the operating airline code to contain "EY". For example,
 * group "3", a listed tier and code "EY" still give Priority.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExtraServicesComponent(boardingPass: BoardingPassData?) {
    val services = boardingPass?.legs?.firstOrNull()?.services ?: emptyList()
    val lounges = boardingPass?.legs?.firstOrNull()?.lounges ?: emptyList()
    val tierLevelName = boardingPass?.frequentFlyerCard?.tierLevelName
    // The remote config flag is read during composition, so a change in its value shows only on
    // the next recomposition.
    val isFastTrack = boardingPass?.priorities?.isFastTrack == true &&
        RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.showFastTrackInBP)
    val boardingGroup = boardingPass?.priorities?.boardingGroup
    val operatingAirlineCode = boardingPass?.flight?.operatingAirlineCode ?: ""
    val loungeName = lounges.firstOrNull()?.name
    val hasLounge = lounges.isNotEmpty() && loungeName != "NO LOUNGE" && !loungeName.isNullOrBlank()
    // contains checks for a substring, so any operating code that includes "EY" passes, not only
    // an exact match.
    val hasPriorityCabin =
        BoardingPassHelper.hasPriorityCabinType(boardingPass) && operatingAirlineCode.contains("EY")
    val hasPriorityTier =
        ServiceConstants.priorityTierLevels.contains(tierLevelName) && operatingAirlineCode.contains("EY")
    val hasPriorityService = services.any { ServiceConstants.priorityServiceCodes.contains(it?.code) }
    val hasPriority = boardingGroup == "1" || boardingGroup == "2" ||
        hasPriorityService || hasPriorityTier || hasPriorityCabin
    val hasExtraService = services.any { ServiceConstants.extraServiceCodes.contains(it?.code) }
    // The top spacer is added only when at least one chip will render, so an empty FlowRow adds no
    // gap.
    if (hasExtraService || hasLounge || isFastTrack || hasPriority) {
        Spacer(modifier = Modifier.height(Dimens.spacingLg))
    }
    // At most two chips per row, pushed to the edges and separated vertically by 8 dp. Chips
    // appear in a fixed order: Fast Track, Priority, Lounge, then extra services in list order.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2
    ) {
        if (isFastTrack) {
            ServicesDataUI(R.drawable.ic_fast_track, "Fast Track")
        }
        if (hasPriority) {
            ServicesDataUI(R.drawable.ic_priority, "Priority")
        }
        if (hasLounge) {
            ServicesDataUI(R.drawable.ic_lounge, "Lounge")
        }
        // Each matching service adds its own chip labelled with its raw code, so a code that
        // appears twice in services gives two chips.
        services.forEach { service ->
            if (ServiceConstants.extraServiceCodes.contains(service?.code)) {
                ServicesDataUI(R.drawable.ic_extra_service, service?.code.orEmpty())
            }
        }
    }
}

/**
 * Shows a small label over a larger value. When showFrequentFlyer is true and the card number is
 * non-empty, it adds a frequent flyer row. A card whose company code is not "EY" but is non-empty
 * shows as code, space, number, so "AB" and "123" give "AB 123". An "EY" card shows only the
 * number, followed by a tier badge coloured through BoardingPassHelper. A null company code shows
 * the bare number with no badge.
 */
@Composable
fun NameUI(
    title: String,
    value: String,
    boardingPass: BoardingPassData? = null,
    attributes: Map<String, String>? = null,
    showFrequentFlyer: Boolean = false
) {
    val tierLevelName = boardingPass?.frequentFlyerCard?.tierLevelName
    val cardNumber = boardingPass?.frequentFlyerCard?.cardNumber
    // The tier colours are looked up even when the row is hidden, and BoardingPassHelper gets a
    // null tier level when no card is present.
    val tierColor = BoardingPassHelper.getBoardingTierColorFromTierLevel(tierLevelName)
    val tierTextColor = BoardingPassHelper.getBoardingTierTextColorFromTierLevel(tierLevelName)
    val companyCode = boardingPass?.frequentFlyerCard?.companyCode
    val isEtihadCard = companyCode == "EY"
    Column(
        modifier = Modifier.padding(horizontal = Dimens.spacingLg, vertical = Dimens.spacing3xs)
    ) {
        // The label text doubles as the test tag, so two NameUI calls with the same label share a
        // tag.
        FormText(
            modifier = Modifier
                .padding(bottom = Dimens.spacing3xs)
                .testTag(title),
            text = TextType.PlainText(title),
            color = colorResource(id = 2131099750),
            style = typography.labelLarge.copy(fontSize = Dimens.textXs, fontWeight = FontWeight.Normal)
        )
        FormText(
            modifier = Modifier.testTag(value),
            text = TextType.PlainText(value),
            color = colorResource(id = 2131099821),
            style = typography.labelLarge.copy(fontSize = Dimens.textMd, fontWeight = FontWeight.Medium)
        )
        if (cardNumber.orEmpty().isNotEmpty() && showFrequentFlyer) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.spacing3xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FormText(
                    modifier = Modifier.testTag("frequentFlyerNumber"),
                    text = TextType.PlainText((attributes?.get("frequent_flyer_number") ?: "") + ": "),
                    color = colorResource(id = 2131099750),
                    style = typography.labelLarge.copy(fontSize = Dimens.textXs, fontWeight = FontWeight.Normal)
                )
                // A null or empty company code falls to the bare number, since only a non-empty,
                // non-"EY" code is prefixed.
                val cardNumberText = if (!isEtihadCard && !companyCode.isNullOrEmpty()) {
                    "$companyCode ${cardNumber.orEmpty()}"
                } else {
                    cardNumber.orEmpty()
                }
                FormText(
                    modifier = Modifier
                        .testTag("cardNumber")
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically)
                        .padding(end = Dimens.spacingLg),
                    text = TextType.PlainText(cardNumberText),
                    color = colorResource(id = 2131099821),
                    style = typography.labelLarge.copy(fontSize = Dimens.textXs, fontWeight = FontWeight.Normal)
                )
                if (isEtihadCard) {
                    FormText(
                        modifier = Modifier
                            .background(
                                colorResource(id = tierColor),
                                RoundedCornerShape(Dimens.spacing3xs)
                            )
                            .testTag("tierText")
                            .wrapContentWidth()
                            .padding(horizontal = Dimens.spacingXs, vertical = Dimens.spacing4xs)
                            .align(Alignment.CenterVertically),
                        text = TextType.PlainText(tierLevelName ?: ""),
                        color = colorResource(id = tierTextColor),
                        style = typography.bodyMedium.copy(fontSize = Dimens.text2xs, fontWeight = FontWeight.Medium)
                    )
                }
            }
        }
    }
}


/**
 * Renders the first argument as a small label and the second as a large semibold value beneath it.
 * Each text is also used as its own test tag.
 */
@Composable
fun BoardingKeyValuesUI(arrTxt: String, depTxt: String) {
    Column {
        FormText(
            modifier = Modifier
                .padding(bottom = Dimens.spacing3xs)
                .testTag(arrTxt),
            text = TextType.PlainText(arrTxt),
            color = colorResource(id = 2131099732),
            style = typography.labelLarge.copy(fontSize = Dimens.textXs, fontWeight = FontWeight.Normal)
        )
        FormText(
            modifier = Modifier
                .testTag(depTxt),
            text = TextType.PlainText(depTxt),
            color = colorResource(id = 2131100508),
            style = typography.labelLarge.copy(fontSize = Dimens.text2xl, fontWeight = FontWeight.SemiBold)
        )
    }
}

/**
 * Draws a vector image spacing4xs wide that fills the height of its parent.
 */
@Composable
fun VerticalDividerUI() {
    Image(
        imageVector = ImageVector.vectorResource(id = 2131230869),
        contentDescription = "Vertical Divider",
        modifier = Modifier
            .width(Dimens.spacing4xs)
            .fillMaxHeight()
            .testTag("Vertical divider")
    )
}

/**
 * Draws one dashed line across the full width inside the horizontal padding. The Canvas has no
 * height modifier, so the line sits on its top edge. The dash pattern is 10 px drawn, then 10 px
 * skipped, starting at phase 0.
 */
@Composable
fun DottedDivider(color: Color) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingLg)
    ) {
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
    }
}

/**
 * Builds the left column of cabin class, fare brand and booking reference, and the right column of
 * an optional TSA badge, the QR image and the sequence text. The QR bitmap is generated during
 * composition at 180 dp converted to pixels, in both width and height. When barcodeStream is null,
 * or generation returns null, no image is drawn but the sequence text still shows.
 */
@Composable
fun QRCodeUI(boardingPass: BoardingPassData?, attributes: Map<String, String>?) {
    val context = LocalContext.current

    val selectedCabinType = BoardingPassHelper.getCabinType(boardingPass)
    val rbdValue = boardingPass?.fareFamilyCode.orEmpty()
    // Only fare family codes starting with "EY", in any case, get a brand; everything else shows
    // "—".
    val fareBrand = if (rbdValue.startsWith("EY", ignoreCase = true)) {
        // The greedy ".*" backtracks to the last hyphen that lets the rest match, "[a-zA-Z]?"
        // swallows one optional letter after it, and group 1 keeps the remainder. So "EY-XGVALUE"
        // gives "GVALUE", and removing the leading G leaves "VALUE" for capitalizeWords. A code
        // with no hyphen has no match, which yields "" and then "—".
        val regex = Regex(".*-[a-zA-Z]?(.*)", RegexOption.IGNORE_CASE)
        val match = regex.find(rbdValue)
        val suffix = match?.groups?.get(1)?.value?.removePrefix("G").orEmpty()
        StringExtensions.capitalizeWords(suffix.ifEmpty { "—" })
    } else {
        "—"
    }
    val sequenceNumber = BoardingPassHelper.formatSequenceNumber(boardingPass?.sequenceNumber ?: "")
    // This is true when any service on the first leg has code "EYST"; a null pass or leg gives
    // false.
    val isEysIncluded =
        boardingPass?.legs?.firstOrNull()?.services?.any { it?.code == "EYST" } ?: false

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacingMd, end = Dimens.spacing3xs, bottom = Dimens.spacingLg),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.padding(top = Dimens.spacingXs)
        ) {
            // These NameUI calls omit the pass, so they never show the frequent flyer row.
            NameUI(attributes?.get("cabin_class") ?: "", selectedCabinType)
            Spacer(modifier = Modifier.size(Dimens.spacingMd))
            NameUI(attributes?.get("fare_brand") ?: "", fareBrand)
            Spacer(modifier = Modifier.size(Dimens.spacingMd))
            NameUI(
                attributes?.get("booking_reference") ?: "",
                boardingPass?.orderId ?: ""
            )
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The badge appears only when tsaPreCheck is exactly true; null counts as false.
            if (boardingPass?.priorities?.tsaPreCheck == true) {
                Surface(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(bottom = Dimens.spacing4xs),
                    shape = RoundedCornerShape(Dimens.spacing3xs),
                    color = colorResource(id = 2131099789)
                ) {
                    FormText(
                        modifier = Modifier.padding(horizontal = Dimens.spacingXs, vertical = Dimens.spacing4xs),
                        text = TextType.PlainText(attributes?.get("tsa_pre_check") ?: ""),
                        color = Color.White,
                        style = typography.labelLarge
                    )
                }
            }
            boardingPass?.barcodeStream?.let { barcodeStream ->
                val qrCodeSize = BoardingPassHelper.convertDpToPx(context, 180f)
                val qrCodeBitmap = BoardingPassHelper.generateQrCode(
                    barcodeStream,
                    qrCodeSize,
                    qrCodeSize
                )

                qrCodeBitmap?.asImageBitmap()?.let { imageBitmap ->
                    Image(
                        painter = BitmapPainter(imageBitmap),
                        contentDescription = "QR Code",
                        modifier = Modifier.testTag("QR Code Image"),
                        contentScale = ContentScale.Inside
                    )
                }
            }

            // The label, formatted sequence number and optional " | EYST" suffix are joined with
            // no separator, so any spacing has to come from the label text itself.
            val sequenceNumberSuffix = if (isEysIncluded) " | EYST" else ""
            FormText(
                modifier = Modifier
                    .padding(top = Dimens.spacing4xs)
                    .testTag("Sequence number"),
                text = TextType.PlainText("${attributes?.get("sequence") ?: ""}$sequenceNumber$sequenceNumberSuffix"),
                color = colorResource(id = 2131100521),
                style = typography.labelLarge.copy(fontSize = Dimens.textXs, fontWeight = FontWeight.Normal)
            )
        }
    }
}

/**
 * Shows one chip as an icon followed by a bold text label with horizontal padding on both sides of
 * the text.
 */
@Composable
fun ServicesDataUI(selectedIcon: Int, type: String) {

    Row {
        Image(
            painter = painterResource(id = selectedIcon),
            contentDescription = "Services Item Image"
        )
        FormText(
            modifier = Modifier
                .padding(start = Dimens.spacingXs, end = Dimens.spacingXs)
                .testTag("Services Text"),
            text = TextType.PlainText(type),
            color = colorResource(id = 2131100435),
            style = typography.headlineLarge.copy(fontSize = Dimens.textXs, fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * The tap handler is chosen by icon id. 2131230865 calls onShowLess and any other id calls
 * onShowMore, so each caller passes a matching icon. The whole centred row of text and icon is the
 * tap target, and the text is also its test tag.
 */
@Composable
fun ShowMoreLessUI(data: String, selectedIcon: Int, onShowMore: () -> Unit, onShowLess: () -> Unit) {
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(top = Dimens.spacingMd, bottom = Dimens.spacingXs),
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.Center)
                .clickable {
                    if (selectedIcon == 2131230865) onShowLess() else onShowMore()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FormText(
                modifier = Modifier.testTag(data),
                text = TextType.PlainText(data),
                color = colorResource(id = 2131099736),
                style = typography.labelLarge.copy(fontSize = Dimens.textXs, fontWeight = FontWeight.SemiBold)
            )
            // The same icon id that picks the callback also draws the arrow, so the icon and the
            // action always match.
            Image(
                modifier = Modifier
                    .padding(start = Dimens.spacing4xs),
                painter = loadPainter(selectedIcon),
                contentDescription = "Show more image"
            )
        }
    }
}
