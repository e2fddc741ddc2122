/*
 * Draws one bulkhead seat in the seat map as a rounded, clickable box whose colour follows its
 * SeatState. A strip runs across its top, an icon appears when the seat is unavailable, and the
 * seat number appears when it is selected or highlighted. Sizes come straight from the given width
 * unless a presentation model is supplied, in which case SeatMapUtils derives them. Clicks reach
 * onClick in every state except UNAVAILABLE, and a preview renders the seat with fixed sizes.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatState
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun EyBulkHeadSeat(
    modifier: Modifier = Modifier,
    state: SeatState? = null,
    width: Dp,
    seatNumberWidth: Dp,
    blackExtraHeight: Dp,
    seatNumber: String? = null,
    color: Color = Color.Unspecified,
    @DrawableRes iconRes: Int = R.drawable.ey_airline_extra_leg_room,
    presentationModel: SeatMapPresentationModel? = null,
    onClick: () -> Unit
) {
    // A null state, or any state not listed, falls to the else branch and gets ey_border, the same
    // colour as HIGHLIGHTED.
    val seatColorRes = when (state) {
        SeatState.AVAILABLE -> R.color.etihad_grey_600
        SeatState.UNAVAILABLE -> R.color.ey_neutral_1
        SeatState.SELECTED -> R.color.ey_primary
        SeatState.HIGHLIGHTED -> R.color.ey_border
        else -> R.color.ey_border
    }
    val seatColor = colorResource(id = seatColorRes)

    // Stays null when no presentationModel is given, and the seat number text height then falls
    // back to seatNumberWidth.
    val seatWidth = presentationModel?.run {
        SeatMapUtils.calculateSeatWidth(width.value, this)
    }

    // Only the first value of the pair from adjustSeatWidth is used, as the box height, and the
    // second is dropped. Without a model the height equals the width, so width 54.dp gives a 54 by
    // 54 box.
    val (seatHeight, _) = presentationModel?.run {
        SeatMapUtils.adjustSeatWidth(width.value, this)
    } ?: Pair(width.value, 0f)

    // The background is applied before the optional border so the border draws on top of it, and
    // clickable comes after size so the touch area matches the sized box.
    Box(
        modifier = modifier
            .size(width, seatHeight.dp)
            .background(color = seatColor, shape = RoundedCornerShape(Dimens.dp6))
            .testTag("boxEyBulkHeadSeat")
            .then(
                if (state == SeatState.SELECTED) {
                    // The darker border is added only for SELECTED, and every other state gets an
                    // empty Modifier that leaves the chain unchanged.
                    Modifier.border(
                        width = Dimens.dp1,
                        color = colorResource(id = R.color.ey_primary_dark),
                        shape = RoundedCornerShape(Dimens.dp6)
                    )
                } else Modifier
            )
            .clickable { if (state != SeatState.UNAVAILABLE) onClick() }
    ) {
        // Black extra height rectangle
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(blackExtraHeight)
                .background(
                    color = if (state == SeatState.AVAILABLE) {
                        // The top strip is black only for AVAILABLE, and in other states it takes
                        // the seat colour and blends into the box.
                        Color.Black
                    } else seatColor,
                    shape = RoundedCornerShape(
                        topStart = Dimens.dp6,
                        topEnd = Dimens.dp6
                    )
                )
                .testTag("boxBlackExtraHeight")
        )

        // Icon centered in the seat (if unavailable)
        if (state == SeatState.UNAVAILABLE) {
            // Fills the whole seat so the icon sits in its centre, drawn over the strip.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("boxUnavailableBulkHeadSeat"),
                contentAlignment = Alignment.Center
            ) {
                // The tint is the color parameter, and its default Color.Unspecified leaves the
                // drawable's own colours untinted.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = "Icon",
                    modifier = Modifier.size(Dimens.dp12),
                    tint = color
                )
            }
        }

        // Seat number shown for selected or highlighted seats
        if (seatNumber != null && (state == SeatState.SELECTED || state == SeatState.HIGHLIGHTED)) {
            // Height comes from seatWidth when a model exists, otherwise from seatNumberWidth, and
            // wrapContentSize centres the text inside that area.
            FormText(
                modifier = Modifier
                    .testTag("seatNumberText")
                    .width(width)
                    .height(seatWidth?.dp?: seatNumberWidth)
                    .wrapContentSize(Alignment.Center),
                text = TextType.PlainText(seatNumber),
                color = colorResource(id = R.color.ey_white),
                style = typography.bodyMedium.copy(fontSize = Dimens.sp12)
            )
        }
    }
}

@Preview
@Composable
fun PreviewEyBulkHeadSeat() {
    // No state is passed, so the preview shows the ey_border colour with no icon or number, and
    // the trailing lambda is the onClick.
    EyBulkHeadSeat(
        width = 54.dp,
        seatNumberWidth = 54.dp,
        blackExtraHeight = 14.dp
    ) {}
}
