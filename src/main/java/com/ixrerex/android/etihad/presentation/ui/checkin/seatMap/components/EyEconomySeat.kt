/*
 * Draws one economy seat as a rounded, fixed-size clickable box whose look follows its SeatState.
 * The state picks the background tint. Only SELECTED gets a border, only UNAVAILABLE shows an
 * icon, and only HIGHLIGHTED or SELECTED show the label text. When a presentation model is passed,
 * the box height comes from SeatMapUtils rather than from the height argument.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import com.ixrerex.android.etihad.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatState
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import kotlin.Pair

@Composable
fun EyEconomySeat(
    modifier: Modifier = Modifier,
    state: SeatState?,
    backgroundColor: Color,
    width: Dp,
    height: Dp,
    offset: Dp = 24.dp,
    iconRes: Int? = R.drawable.ic_luggagefront,
    iconTint: Color = Color.Unspecified,
    label: String? = "",
    presentationModel: SeatMapPresentationModel? = null,
    onClick: () -> Unit
) {
    // Only the background colour of each pair is used
    val (backgroundTint, _) =
        when (state) {
            // UNAVAILABLE, HIGHLIGHTED and SELECTED map to fixed colour resources. A null state or
            // any other state falls back to the caller's backgroundColor.
            SeatState.UNAVAILABLE -> {
                Pair(colorResource(R.color.seat_background_light_grey), colorResource(R.color.black))
            }
            SeatState.HIGHLIGHTED -> {
                Pair(colorResource(R.color.lime_green_alt), colorResource(R.color.white))
            }
            SeatState.SELECTED -> {
                Pair(
                    colorResource(R.color.powder_blue_seat_map),
                    colorResource(R.color.white)
                )
            }
            else -> Pair(backgroundColor, colorResource(R.color.black))
        }

    // The border applies only to SELECTED. Other states get the bare Modifier, so the later
    // then(border) adds nothing.
    val border = if (state == SeatState.SELECTED) {
        Modifier.border(
            Dimens.borderWidth,
            colorResource(R.color.medium_dark_blue),
            RoundedCornerShape(Dimens.cornerRadius)
        )
    } else {
        Modifier
    }

    // The result is used as the seat height even though the helper is named for width. It is null
    // when no presentationModel is given, and then the height parameter is used. offset.value
    // passes the raw number, 24 for the default offset.
    val seatHeight = presentationModel?.let { SeatMapUtils.calculateSeatWidth(offset.value, it).dp }

    Box(
        modifier = modifier
            .size(width = width, height = seatHeight ?: height)
            .background(backgroundTint, RoundedCornerShape(Dimens.cornerRadius))
            .then(border)
            .clickable {
                // The box stays clickable in every state, but onClick is skipped for UNAVAILABLE.
                // A null state still triggers onClick.
                if (state != SeatState.UNAVAILABLE) onClick()
            }.testTag("boxEyEconomySeat"),
        contentAlignment = Alignment.Center
    ) {
        // The icon appears only for an unavailable seat with a non-null iconRes, so passing null
        // hides it.
        if (state == SeatState.UNAVAILABLE && iconRes != null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = "Icon",
                tint = iconTint,
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .testTag("iconEyEconomySeat"),
            )
        }

        if (state == SeatState.HIGHLIGHTED || state == SeatState.SELECTED) {
            // Display the number inside highlighted or selected seats
            label?.let {
                // The text takes the same width and height as the box and is centred in it. A null
                // label shows nothing, while the default empty string still builds an empty
                // FormText.
                FormText(
                    text = TextType.PlainText(it),
                    color = colorResource(R.color.seat_number_text),
                    modifier = Modifier.testTag("seatNumberText")
                        .width(width)
                        .height(seatHeight ?: height)
                        .wrapContentSize(Alignment.Center),
                    style = typography.labelMedium.copy(
                        fontSize = Dimens.textSize
                    )
                )
            }
        }
    }
}
