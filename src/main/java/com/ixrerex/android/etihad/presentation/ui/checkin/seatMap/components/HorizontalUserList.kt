/*
 * Draws a horizontally paged strip of seat-map passenger cards, one page per passenger, and
 * reports the current page back to the caller. HorizontalUserList owns the pager state. A change
 * in scrollTrigger jumps the pager to a clamped page, and the current page is passed out through
 * onPositionChanged; allowScroll decides whether that happens on every page composition or only
 * when the page changes. HorizontalUserListItem draws each page, taking every label from
 * passengerMap by key. Each card shows a passenger type or infant line, a price or free/included
 * label, an optional tier badge and, when a seat is assigned, a seat number box.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ey.common.extentions.toDisplayAmount
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.model.feature.search.enums.PaxType
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.SeatMapHelper
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun HorizontalUserList(
    seatMapPassengerList: List<SeatMapPassenger>,
    passengerMap: Map<String, String>?,
    onPositionChanged: (Int) -> Unit,
    currencyCode: String?,
    decimalPlaces: Int,
    scrollTrigger: Int,
    allowScroll: Boolean,
) {
    // An empty list returns before any pager state exists, so nothing is drawn and
    // onPositionChanged is never called. It also keeps the later coerceIn away from a range of 0
    // to -1, which would throw.
    if (seatMapPassengerList.isEmpty()) return

    // pageCount is a lambda, so the pager reads the list size when it needs it instead of keeping
    // a copy.
    val pagerState = rememberPagerState(pageCount = { seatMapPassengerList.size })

    // The effect is keyed on scrollTrigger, so it runs on first composition and again only when
    // the value changes. Passing the same trigger twice does not scroll again.
    LaunchedEffect(scrollTrigger) {
        // Out-of-range requests are clamped to a valid page: a trigger of 5 with 3 passengers
        // scrolls to page 2, and -1 scrolls to page 0.
        pagerState.scrollToPage(scrollTrigger.coerceIn(0, seatMapPassengerList.lastIndex))
    }

    val screenWidth = LocalConfiguration.current.screenWidthDp
    // remember has no keys, so the width is taken once from the screen width at first composition.
    // For example, a 400dp-wide screen gives 360dp pages.
    val pageWidth = remember { (screenWidth * 0.9f).dp }
    // With several passengers each page leaves room to peek at the next one
    val pageSize = remember {
        // This choice is also remembered without keys, so the list size at first composition
        // decides between a fixed width and a full-width page.
        if (seatMapPassengerList.size > 1) {
            PageSize.Fixed(pageWidth)
        } else {
            PageSize.Fill
        }
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .testTag("boxHorizontalUserList")
    ) {
        // The 16dp side padding and the 8dp spacing frame each card. beyondViewportPageCount = 1
        // composes one extra page on each side, so the neighbouring card that peeks in is already
        // laid out.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .testTag("horizontalPager")
                .fillMaxWidth()
                .background(Color.White),
            contentPadding = PaddingValues(horizontal = Dimens.dp16, vertical = 0.dp),
            pageSize = pageSize,
            beyondViewportPageCount = 1,
            pageSpacing = Dimens.dp8
        ) { page ->

            HorizontalUserListItem(
                seatMapPassenger = seatMapPassengerList[page],
                passengerMap = passengerMap,
                currency = currencyCode,
                decimalPlaces = decimalPlaces
            )
            // Without allowScroll, the callback runs during composition of every composed page,
            // including the extra neighbour pages, and again on each recomposition. With
            // allowScroll, each composed page launches an effect keyed on currentPage, so the
            // callback fires once per composed page each time the page changes.
            if(!allowScroll){
                onPositionChanged(pagerState.currentPage)
            }else {
                LaunchedEffect(pagerState.currentPage) {
                    onPositionChanged(pagerState.currentPage)
                }
            }
        }
    }
}

/**
 * Draws one passenger card. Every visible label comes from passengerMap, so a null map or a
 * missing key shows empty text rather than failing.
 */
@Composable
fun HorizontalUserListItem(
    seatMapPassenger: SeatMapPassenger,
    passengerMap: Map<String, String>?,
    currency: String?,
    decimalPlaces: Int
){
    Surface(
        modifier = Modifier.clickable { },
        shape = RoundedCornerShape(Dimens.dp10),
        color = colorResource(id = R.color.white),
        shadowElevation =  Dimens.dp4
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dp16, vertical = Dimens.dp18)
                .testTag("rowHorizontalUserListItem"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left over, which keeps the seat box
            // pinned to the right edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The full name is kept to one line and cut with an ellipsis; a null name shows as
                // empty.
                FormText(
                    modifier = Modifier
                        .testTag("name"),
                    text = TextType.PlainText(
                        seatMapPassenger.travellerFullName ?: ""
                    ),
                    color = colorResource(id = R.color.black),
                    textAlign = TextAlign.Start,
                    style = typography.bodyMedium.copy(
                        fontSize = Dimens.sp16,
                        fontWeight = FontWeight.SemiBold,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(Dimens.dp4))
                // An infant name takes priority over the passenger type. If with_infant maps to
                // "with" and the infant is "X", the line reads "with X". If the key is missing,
                // the text still starts with a space, so it is never empty.
                val nameText = when {
                    !seatMapPassenger.infantName.isNullOrEmpty() ->
                        "${passengerMap?.get("with_infant") ?: ""} ${seatMapPassenger.infantName}"

                    else ->
                        when (seatMapPassenger.traveler?.passengerTypeCode) {
                            PaxType.ADT.code -> passengerMap?.get("seat_map_adult") ?: ""
                            PaxType.INS.code -> passengerMap?.get("seat_map_infant") ?: ""
                            PaxType.CHD.code -> passengerMap?.get("seat_map_child") ?: ""
                            PaxType.B15.code -> passengerMap?.get("seat_map_youth") ?: ""
                            else -> passengerMap?.get("seat_map_adult") ?: ""
                        }
                }
                
                // The type label is empty when the map or the key is missing. In that case the
                // line and its spacer are left out, so the price row moves up.
                if (nameText.isNotEmpty()) {
                    FormText(
                        modifier = Modifier
                            .testTag("infantNameText"),
                        text = TextType.PlainText(nameText),
                        color = colorResource(id = R.color.grey_dark),
                        textAlign = TextAlign.Start,
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp11,
                            fontWeight = FontWeight.Medium,
                        ),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(Dimens.dp4))
                }
                
                val freeText = passengerMap?.get("free") ?: ""
                val includedText = passengerMap?.get("included") ?: ""
                val seat = seatMapPassenger.seat
                // Only the total of the first price entry is used; a missing prices list or an
                // empty one gives null.
                val price = seatMapPassenger.prices?.firstOrNull()?.total

                // Case order matters. If seatNumber equals preAllocatedSeatNumber, the included
                // label wins, and that also covers a null seat, because both sides are then null.
                // A chosen seat that differs from the pre-allocated one shows its price, or the
                // free label when the price is null or 0. The last branch is reached only when no
                // seat number is chosen but a pre-allocated one exists.
                val displayedPrice = when {
                    seat?.seatNumber == seat?.preAllocatedSeatNumber -> includedText
                    seat?.seatNumber != null -> when {
                        // The total is turned into a Double string and formatted to decimalPlaces
                        // by SeatMapHelper before toDisplayAmount is applied.
                        price != null && price != 0 -> (SeatMapHelper.formatPrice(decimalPlaces, price.toDouble().toString())).toDisplayAmount()
                        else -> freeText
                    }
                    else -> freeText
                }
                
                // The tier name sets the badge colours by exact, case-sensitive match. Any other
                // non-empty name uses the blue colours.
                val tierLevelName = seatMapPassenger.frequentFlyerCard?.tierLevelName
                Row(
                    modifier = Modifier.testTag("priceRow"),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    if (!tierLevelName.isNullOrEmpty()) {
                        val backgroundColor = when (tierLevelName) {
                            "Silver" -> R.color.silver_bg
                            "Exclusive" -> R.color.exclusive_bg
                            "Gold" -> R.color.gold_bg
                            "Emerald" -> R.color.emerald_bg
                            "Platinum" -> R.color.platinum_bg
                            else -> R.color.blue_bg
                        }
                        Box(
                            modifier = Modifier
                                .background(colorResource(backgroundColor), RoundedCornerShape(Dimens.dp4))
                                .padding(Dimens.dp4, Dimens.dp4)
                        ) {
                            FormText(
                                modifier = Modifier
                                    .testTag("tierLevelName"),
                                text = TextType.PlainText(
                                    passengerMap?.get("profile_tier_${tierLevelName.lowercase()}") ?: ""
                                ),
                                color = colorResource(
                                    when (tierLevelName) {
                                        "Silver" -> R.color.silver_text
                                        "Exclusive" -> R.color.exclusive_text
                                        "Gold" -> R.color.gold_text
                                        "Emerald" -> R.color.emerald_text
                                        "Platinum" -> R.color.platinum_text
                                        else -> R.color.blue_text
                                    }
                                ),
                                textAlign = TextAlign.Center,
                                style = typography.bodyMedium.copy(
                                    fontSize = Dimens.sp11,
                                    fontWeight = FontWeight.ExtraLight
                                ),
                                maxLines = 1
                            )
                        }
                        Spacer(modifier = Modifier.width(Dimens.dp4))
                    }
                    
                    // The currency prefix is added only when the text differs from both the free
                    // and included labels, so those labels show without a currency code. The
                    // formatted amount goes through toDisplayAmount again here.
                    FormText(
                        modifier = Modifier
                            .testTag("displayPriceText"),
                        text = TextType.PlainText(
                            if (displayedPrice != freeText && displayedPrice != includedText) {
                                "$currency ${displayedPrice.toDisplayAmount()}"
                            } else {
                                displayedPrice
                            }
                        ),
                        color = colorResource(id = R.color.black),
                        textAlign = TextAlign.Start,
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp12,
                            fontWeight = FontWeight.Medium,
                        ),
                        maxLines = 1
                    )
                }
            }
            // The seat box is shown only for a non-empty seat number. A null seat, a null number
            // and an empty string all hide it.
            if (!seatMapPassenger.seat?.seatNumber.isNullOrEmpty()){
                Box(
                    modifier = Modifier
                        .padding(start = Dimens.dp16)
                        .background(
                            color = colorResource(id = R.color.come_back_later),
                            shape = RoundedCornerShape(Dimens.dp3)
                        )
                        .testTag("boxSeat")
                ) {
                    // The box has no fixed size, so the padding around the seat number sets the
                    // box size.
                    FormText(
                        modifier = Modifier
                            .testTag("seatNumberText")
                            .padding(Dimens.dp8, Dimens.dp6)
                            .align(Alignment.Center),
                        text = TextType.PlainText(
                            seatMapPassenger.seat?.seatNumber ?: ""
                        ),
                        color = colorResource(id = R.color.black),
                        textAlign = TextAlign.Start,
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp18,
                            fontWeight = FontWeight.Companion.SemiBold,
                        ),
                        maxLines = 1
                    )
                }
            }
        }
    }
}
