/*
 * Draws one two-seat residence block of the check-in seat map as layered Compose content: a cabin
 * image that depends on the state, a residence caption, and a row of up to two tappable seat
 * labels along the bottom edge. EyResidenceWithTwoSeats picks which seats to show and maps the
 * nullable SeatState to one SeatProperties bundle of image and colours. That one bundle and state
 * are passed down through SeatNumbersRow and SeatNumber to either AvailableSeatNumber or
 * UnavailableSeatMarker. Both seats therefore always render in the same state and share one click
 * callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.ey.model.feature.checkin.seatMap.Seat
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatState
import com.ey.model.feature.checkin.seatMap.SeatState.AVAILABLE
import com.ey.model.feature.checkin.seatMap.SeatState.HIGHLIGHTED
import com.ey.model.feature.checkin.seatMap.SeatState.SELECTED
import com.ey.model.feature.checkin.seatMap.SeatState.UNAVAILABLE
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatProperties

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The block's state comes from seatState, not from each seat's own data, and onClickAction fires
 * for a tap on either seat label without saying which seat was tapped.
 */
@Composable
fun EyResidenceWithTwoSeats(
    fraction: Float,
    seatMapList: List<SeatMapPresentationModel?>,
    seatState: SeatState?,
    onClickAction: () -> Unit,
    seatSection: Seat,
    texts: Map<String, String>?,
    costText: String,
    modifier: Modifier
) {

    // Quiet-zone seats first; otherwise fall back to seats 1A and 1C
    val finalSeatMapList = remember(seatMapList) {
        // Keeps only seats whose characteristic codes include the quiet-zone code. The == true
        // comparison treats a missing seat or a null code list as not matching.
        seatMapList.filterNotNull().filter {
            it.seat?.seatCharacteristicsCodes?.contains(SeatCharacteristics.SeatCharacteristic.QUIET_ZONE.code) == true
        }
    }.ifEmpty {
        remember(seatMapList) {
            // Example: entries [1C, null, 1A, 2A] with no quiet-zone codes become [1C, 1A] after
            // filtering and [1A, 1C] after sortedBy, so 1A takes the left slot. The order is plain
            // string order of the seat numbers.
            seatMapList.filterNotNull().filter {
                it.seat?.seatNumber == "1A" || it.seat?.seatNumber == "1C"
            }.sortedBy { it.seat?.seatNumber }
        }
    }

    // A null state is drawn exactly as AVAILABLE, both for the artwork and for the seat labels
    // below.
    val finalState = seatState ?: AVAILABLE

    // This when is used as an expression without an else branch, so it must cover every SeatState
    // value. Each state therefore yields one image plus text, label-background and caption
    // colours.
    val properties =
        when (finalState) {
            AVAILABLE ->
                SeatProperties(
                    seatImage = painterResource(R.drawable.cabin_2_3_empty_predemium),
                    textColor = colorResource(R.color.neutral_gold_100),
                    textBackgroundColor = colorResource(R.color.neutral_gold_900),
                    extraColor = colorResource(R.color.primary_100)
                )
            // UNAVAILABLE changes only the image and colours here. The swap of labels for cross
            // markers happens in SeatNumber.
            UNAVAILABLE ->
                SeatProperties(
                    seatImage = painterResource(R.drawable.cabin_2_3_unavailable_predemium),
                    textColor = colorResource(R.color.neutral_gray_200),
                    textBackgroundColor = colorResource(R.color.neutral_gray_700),
                    extraColor = colorResource(R.color.primary_100)
                )
            SELECTED ->
                SeatProperties(
                    seatImage = painterResource(R.drawable.cabin_2_3_selected_predemium),
                    textColor = colorResource(R.color.neutral_gray_200),
                    textBackgroundColor = colorResource(R.color.secondary_50),
                    extraColor = colorResource(R.color.neutral_gray_200)
                )
            HIGHLIGHTED ->
                SeatProperties(
                    seatImage = painterResource(R.drawable.cabin_2_3_highlight_predemium),
                    textColor = colorResource(R.color.neutral_gray_200),
                    textBackgroundColor = colorResource(R.color.secondary_100),
                    extraColor = colorResource(R.color.neutral_gray_200)
                )
        }

    // Children stack in declaration order, so the caption is drawn over the image and the seat row
    // over both.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // scaleX 1.15 with the origin at the bottom-left corner stretches the image 15% wider
        // toward the right while its left edge stays fixed. graphicsLayer scales only the drawing,
        // so the measured size of the image in the Box does not change.
        Image(
            painter = properties.seatImage,
            modifier = Modifier.graphicsLayer(scaleX = 1.15f, transformOrigin = TransformOrigin(0f, 1f)),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
        ResidenceText(texts, properties)
        Box(
            modifier = Modifier.fillMaxSize().align(Alignment.BottomStart),
            contentAlignment = Alignment.TopStart,
        ) {
            // The full-size inner Box lets the row be pinned to the bottom-left corner of the
            // block instead of sitting at the top.
            SeatNumbersRow(
                seats = finalSeatMapList,
                state = finalState,
                properties = properties,
                modifier = Modifier.align(Alignment.BottomStart),
                costText = costText,
                onClickAction = onClickAction
            )
        }
    }
}

@Composable
fun ResidenceText(
    texts: Map<String, String>?,
    properties: SeatProperties
) {
    // A missing texts map and a missing "seat_map_residence" key both give an empty caption. The
    // vertical padding pushes the text down from the top of the image, and at most three lines are
    // shown.
    FormText(
        modifier = Modifier
            .testTag("textTheResidence}")
            .clip(RoundedCornerShape(Dimens.dp6))
            .padding(horizontal = Dimens.dp24, vertical = Dimens.dp42),
        text = TextType.PlainText(texts?.get("seat_map_residence").orEmpty()),
        color = properties.extraColor,
        maxLines = 3,
        style = typography.bodySmall.copy(
            fontSize = Dimens.sp10,
            lineHeight = Dimens.sp16,
            fontWeight = FontWeight.W600
        )
    )
}

/**
 * Always lays out two fixed slots separated by a 2 dp gap. Seats beyond the second in the list are
 * not shown.
 */
@Composable
fun SeatNumbersRow(
    seats: List<SeatMapPresentationModel>,
    state: SeatState,
    properties: SeatProperties,
    modifier: Modifier,
    costText: String,
    onClickAction:()->Unit
) {
    Row(
        modifier = modifier
            .padding(
                horizontal = Dimens.dp12,
                vertical = Dimens.dp12
            ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // getOrNull turns a list shorter than two into a null seat instead of an index error. For
        // an empty list both slots receive null.
        SeatNumber(index = 0, seat = seats.getOrNull(0)?.seat, state = state, properties = properties, costText = costText, onClickAction = onClickAction)
        Spacer(Modifier.width(Dimens.dp2))
        SeatNumber(index = 1, seat = seats.getOrNull(1)?.seat, state = state, properties = properties, costText = costText, onClickAction = onClickAction)
    }
}


@Composable
fun SeatNumber(
    index: Int,
    seat: Seat?,
    state: SeatState,
    properties: SeatProperties,
    costText: String,
    onClickAction:()->Unit
) {
    // For UNAVAILABLE the cross marker is drawn even when the slot has no seat, so an empty list
    // still shows two markers. In the other states a null seat draws nothing and its slot stays
    // empty.
    when (state) {
        UNAVAILABLE -> UnavailableSeatMarker(properties = properties)
        else -> if (seat != null) AvailableSeatNumber(index = index, seat = seat, state = state, properties = properties, costText = costText, onClickAction = onClickAction)
    }
}

@Composable
fun AvailableSeatNumber(
    index: Int,
    seat: Seat,
    state: SeatState,
    properties: SeatProperties,
    costText: String,
    onClickAction:()->Unit
) {
    // The label text comes from SeatMapUtils.resolveSeatStateLabel using the state, the cost text
    // and the seat number. Modifier order matters: clickable comes first, so the whole padded
    // label reacts to taps. clip comes before background, so the background rectangle is cut to 6
    // dp rounded corners.
    FormText(
        modifier = Modifier
            .clickable(onClick = onClickAction)
            .testTag("seat_${seat.seatNumber}")
            .clip(RoundedCornerShape(Dimens.dp6))
            .background(
                properties.textBackgroundColor,
                RectangleShape
            )
            .padding(vertical = Dimens.dp16, horizontal = Dimens.dp12),
        text = TextType.PlainText(SeatMapUtils.resolveSeatStateLabel(state, costText, seat.seatNumber)),
        color = properties.textColor,
        style = typography.bodySmall.copy(
            fontSize = Dimens.sp12,
            lineHeight = Dimens.sp16,
            fontWeight = FontWeight.W600
        )
    )
}

@Composable
fun UnavailableSeatMarker(properties: SeatProperties,) {
    // A fixed 38 dp square with the same rounded clip and the state's label-background colour. It
    // has no click handler, so unavailable slots cannot trigger onClickAction.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(Dimens.dp6))
        .size(Dimens.dp38)
        .background(properties.textBackgroundColor, RectangleShape)
        .padding(Dimens.dp8),
        contentAlignment = Alignment.Center) {

        // SrcIn tinting keeps only the icon's opaque shape and fills it with gray, replacing the
        // drawable's own colours.
        Image(
            painter = painterResource(R.drawable.ic_close_seat_cross),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.Gray, BlendMode.SrcIn)
        )
    }
}
