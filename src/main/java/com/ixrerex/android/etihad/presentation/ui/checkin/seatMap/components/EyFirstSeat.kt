/*
 * Draws one first-class seat on the seat map. The seat state picks the seat image and a color, and
 * the characteristic codes set the rear-facing and bassinet flags. Everything is drawn inside
 * SeatCharacteristicsWrapper, which gets the seat index and the parsed characteristics. A
 * clickable box, twice the given size, is mirrored horizontally by the seat's position in the row,
 * and the seat text is mirrored again by a matching table so it still reads the right way round.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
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

/**
 * seatIndex is 1-based and indexes eight-entry tables, so it must be 1 to 8; any other value
 * throws IndexOutOfBoundsException. A null modifier falls back to a plain Modifier.
 */
@Composable
fun EyFirstSeat(
    modifier: Modifier?,
    size: Float,
    seat: Seat?,
    flipped: Boolean?,
    characteristics: List<String>?,
    seatIndex: Int,
    seatState: SeatState?,
    onClick: () -> Unit,
    seatLabel: String?,
) {

    // A null or unlisted state falls to the else branch, which shows the available image.
    // iconColor is used only in the text's test tag.
    val (seatImage, iconColor) = when (seatState) {
        SeatState.AVAILABLE -> painterResource(id = R.drawable.ic_first_seat_available) to colorResource(
            id = R.color.availableSeatColor
        )

        SeatState.UNAVAILABLE -> painterResource(id = R.drawable.ic_first_seat_unavailable) to colorResource(
            id = R.color.availableSeatColor
        )

        SeatState.SELECTED -> painterResource(id = R.drawable.ic_first_seat_selected) to colorResource(
            id = R.color.selectedSeatColor
        )

        SeatState.HIGHLIGHTED -> painterResource(id = R.drawable.ic_first_seat_selectable) to colorResource(
            id = R.color.selectedSeatColor
        )

        else -> painterResource(id = R.drawable.ic_first_seat_available) to colorResource(id = R.color.availableSeatColor)
    }

    // When characteristics is null, both flags are null, and the later checks treat null the same
    // as false.
    val isRearFacing = characteristics?.contains(SeatCharacteristics.SeatCharacteristic.REAR_FACING.code)
    val hasBassinet = characteristics?.contains(SeatCharacteristics.SeatCharacteristic.HAS_BASSINET.code)

    val seatCharacteristics = getSeatCharacteristics(characteristics)

    SeatCharacteristicsWrapper(
        seatIndex = seatIndex,
        characteristics = seatCharacteristics
    ) {
        // Horizontal mirroring per seat position in the row
        val seatNumberOffsets = listOf(
            1f, -1f, -1f, 1f,
            -1f, 1f, 1f, -1f
        )
        // Entry seatIndex - 1 sets the box's horizontal scale. For example, seatIndex 2 gives -1,
        // which mirrors the seat and everything inside it.
        val scaleValues = listOf(
            1f, -1f, -1f, 1f,
            -1f, 1f, 1f, -1f
        )
        val offsets = listOf(
            Dimens.dp4, -Dimens.dp4, -Dimens.dp4, Dimens.dp4,
            -Dimens.dp4, Dimens.dp4, Dimens.dp4, -Dimens.dp4
        )

        // graphicsLayer mirrors how the box's content is drawn. The size and the click area stay
        // the same.
        Box(
            modifier = (modifier ?: Modifier)
                .graphicsLayer(scaleX = scaleValues[seatIndex - 1])
                .size((2f * size).dp)
                .clickable { onClick() }
                .testTag("boxEyFirstSeat"),
            contentAlignment = Alignment.Center
        ) {

            // flipped true keeps the image as drawn, while false or null mirrors it. This stacks
            // with the box scale: seatIndex 2 gives -1, and flipped false gives -1 again, so the
            // image shows unmirrored.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(scaleX = if (flipped == true) 1f else -1f)
                    .testTag("imageEyFirstSeat"),
                painter = seatImage,
                contentDescription = null,
            )

            // A null seatLabel is passed as an empty string. resolveSeatStateLabel builds the
            // shown text from the state, that label and the seat number.
            FormText(
                text = TextType.PlainText(
                    SeatMapUtils.resolveSeatStateLabel(
                        seatState,
                        seatLabel.orEmpty(),
                        seat?.seatNumber
                    )
                ),
                modifier = Modifier
                    .testTag("seat_$iconColor")
                    .align(Alignment.BottomCenter)
                    .rotate(if (isRearFacing == true) 180f else 0f)
                    .graphicsLayer(scaleX = seatNumberOffsets[seatIndex - 1])
                    .padding(horizontal = Dimens.dp8, vertical = Dimens.dp24)
                    .testTag("seatNumberText"),
                color = colorResource(id = R.color.availableSeatColor),
                style = typography.bodySmall.copy(
                    fontWeight = FontWeight.W600,
                    fontSize = Dimens.sp12,
                    lineHeight = Dimens.sp16
                )
            )

            // Stacks the bassinet and rear-facing badges in the top-start corner, over the seat
            // image.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bassinet icon comes first, turned 180 degrees.
                if (hasBassinet == true) {
                    Image(
                        modifier = Modifier
                            .rotate(180f)
                            .padding(top = Dimens.dp12)
                            .testTag("bassinetImage"),
                        painter = painterResource(R.drawable.ic_bassinet),
                        contentDescription = null,
                    )
                }

                // Top padding of dp8 is used only when a bassinet icon sits above, to space the
                // two badges. Without a bassinet, the padding is dp0.
                if (isRearFacing == true) {
                    Image(
                        modifier = Modifier
                            .rotate(180f)
                            .padding(top = if (hasBassinet == true) Dimens.dp8 else Dimens.dp0)
                            .testTag("rearFacingImage"),
                        painter = painterResource(R.drawable.ic_rear_facing),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}
