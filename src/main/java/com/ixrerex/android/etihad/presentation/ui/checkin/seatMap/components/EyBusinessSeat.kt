/*
 * Draws one business-class seat in the seat map. It picks a drawable and a text colour from the
 * seat state, and works out from the seat's y coordinate and the layout type whether the seat
 * faces right. It then lays out the image, a label and the characteristic icons inside
 * SeatCharacteristicsWrapper. The facing flag decides whether the image is mirrored and which side
 * the label sits on, and it is also handed to SeatCharacteristicIcons. Clicking anywhere on the
 * box calls onClicked.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ey.model.feature.checkin.seatMap.Seat
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics
import com.ey.model.feature.checkin.seatMap.SeatState
import com.ey.model.feature.checkin.seatMap.getSeatCharacteristics
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.characteristics.SeatCharacteristicsWrapper
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun EyBusinessSeat(
    seatWidth: Float,
    seat: Seat?,
    flipped: Boolean?,
    characteristics: List<String>?,
    characteristicsSize: Int,
    seatState: SeatState?,
    onClicked: () -> Unit,
    visible: Boolean?,
    layoutType: Int,
    seatStateLabel: String?,
    modifier: Modifier,
) {
    // A null state, or any state not listed, falls back to the same default drawable as AVAILABLE.
    val image = when (seatState) {
        SeatState.AVAILABLE -> {
            painterResource(id = R.drawable.eytheme_seat_default)
        }

        SeatState.UNAVAILABLE -> {
            painterResource(id = R.drawable.eytheme_seat_unavailable)
        }

        SeatState.SELECTED -> {
            painterResource(id = R.drawable.eytheme_seat_selected)
        }

        SeatState.HIGHLIGHTED ->
            painterResource(id = R.drawable.eytheme_seat_recommended)

        else -> {
            painterResource(id = R.drawable.eytheme_seat_default)
        }
    }

    // Only SELECTED and HIGHLIGHTED get white text; every other case, null included, uses
    // ey_carbon_100. The packed value is turned back into a Color when the label is drawn.
    val seatTextColor = when (seatState) {
        SeatState.AVAILABLE -> colorResource(R.color.ey_carbon_100).value

        SeatState.UNAVAILABLE -> colorResource(R.color.ey_carbon_100).value

        SeatState.SELECTED -> colorResource(R.color.ey_white).value

        SeatState.HIGHLIGHTED -> colorResource(R.color.ey_white).value

        else -> colorResource(R.color.ey_carbon_100).value
    }

    // Odd rows are shifted by Dimens.dp4: y = 3 gives 3 % 2 == 1, so the shift applies. Even rows
    // get no shift, and so does missing coordinates, which count as 0. A negative odd y leaves a
    // remainder of -1 in Kotlin, so it gets no shift either.
    val isLeftOrRightOfTheWall = if ((seat?.coordinates?.y ?: 0) % 2 == 1) Dimens.dp4 else -Dimens.dp0

    val seatY = seat?.coordinates?.y

    // Some rows face the other way depending on the cabin layout.
    val isPlaneFacingRight: Boolean? =
        if (flipped != null && seatY != null) {
            // For layouts up to 6, rows 3 and 4 reverse the flip, so flipped = true with y = 3
            // gives false.
            if (layoutType <= 6) {
                if (seatY in 3..4) {
                    !flipped
                } else {
                    flipped
                }
            } else if (layoutType == 10) {
                // Layout 10 reverses the flip for rows 2, 5, 6 and 9. Every other layout keeps
                // flipped as passed. A null flipped or a null y yields null, which later counts as
                // not facing right.
                if (seatY in 5..6 || seatY == 2
                    || seatY == 9
                ) {
                    !flipped
                } else {
                    flipped
                }
            } else flipped
        } else flipped

    // The seat is marked rear-facing for every layout except 6, where only rows 1 and 4 are.
    SeatCharacteristicsWrapper(
        characteristicsSize,
        getSeatCharacteristics(characteristics),
        rearFacing = if (layoutType == 6) (seatY == 1 || seatY == 4) else true,
        leftSide = visible
    ) {
        // The box is twice seatWidth wide, so a seatWidth of 20 gives 40.dp. The padding comes
        // before the required width, so the clickable area includes it.
        Box(
            modifier = modifier
                .clickable { onClicked() }
                .padding(bottom = Dimens.dp8, end = Dimens.dp8)
                .requiredWidth((seatWidth * 2).dp)
                .offset(x = isLeftOrRightOfTheWall)
        ) {
            // A scaleX of -1 mirrors the seat, and this happens whenever the facing flag is
            // anything but true, null included.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(scaleX = if (isPlaneFacingRight == true) 1f else -1f),
                painter = image,
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
            // The label is rotated 180° when the characteristics contain the REAR_FACING code, and
            // seat numbers of exactly three characters get a small horizontal nudge.
            FormText(
                modifier = Modifier
                    .testTag("seat_${seat?.seatNumber ?: ""}")
                    .align(
                        if (isPlaneFacingRight == true) {
                            Alignment.CenterStart
                        } else
                            Alignment.CenterEnd
                    )
                    .rotate(
                        if (characteristics?.contains(SeatCharacteristics.SeatCharacteristic.REAR_FACING.code) == true)
                            180f else 0f
                    )
                    .offset(
                        x = if (seat?.seatNumber?.length == 3) {
                            // For layouts up to 6, a y divisible by 3 shifts the label by -dp3 and
                            // any other y by +dp3. A seat like "10A" on y = 3 moves by -dp3.
                            if (layoutType <= 6) {
                                if (((seat?.coordinates?.y ?: 0) % 3) == 0)
                                    (-Dimens.dp3) else (Dimens.dp3)
                            } else {
                                // For the other layouts the nudge is smaller and in the opposite
                                // direction: +dp1 when y is divisible by 3, otherwise -dp1.
                                if (((seat?.coordinates?.y ?: 0) % 3) == 0)
                                    (Dimens.dp1) else (-Dimens.dp1)
                            }
                        } else Dimens.dp0
                    )
                    .padding(
                        horizontal = Dimens.dp10,
                        vertical = Dimens.dp24
                    ),
                text = TextType.PlainText(
                    SeatMapUtils.resolveSeatStateLabel(seatState, seatStateLabel.orEmpty(), seat?.seatNumber)
                ),
                color = Color(seatTextColor),
                style = typography.bodySmall.copy(
                    fontSize = Dimens.sp12,
                    fontWeight = FontWeight.Bold,
                    lineHeight = Dimens.sp16
                )
            )
            // The icons are drawn last, so they sit on top of the image and the label.
            SeatCharacteristicIcons(characteristics, isPlaneFacingRight)
        }
    }
}
