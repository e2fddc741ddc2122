/*
 * Draws one seat of a seat map as a tappable composable. The seat state picks the seat icon and
 * the label colour. The seat's characteristic codes, coordinates and number decide how the icon is
 * offset, flipped and scaled. The icon sits inside SeatCharacteristicsWrapper, which gets
 * characteristics built from the same codes, and SeatMapUtils.resolveSeatStateLabel supplies the
 * label text. The caller provides the size, modifier and click handler, and nothing is kept
 * between recompositions.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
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
fun EyResidenceSeat(
    painterSize: Dp,
    yRotation: Float,
    seatIndex: Int,
    seat: Seat?,
    seatState: SeatState?,
    onClick: () -> Unit,
    defaultLabel: String?,
    modifier: Modifier
) {
    // Both values are declared without initial values, so every branch of the when below must
    // assign each one exactly once or the code will not compile.
    val painter: Painter
    val color: Color

    // A null state, or any state not listed, falls to else and gets the same icon and colour as
    // AVAILABLE.
    when (seatState) {
        SeatState.AVAILABLE -> {
            painter = painterResource(id = R.drawable.icon_seat_available)
            color = colorResource(id = R.color.blue_08)
        }
        SeatState.UNAVAILABLE -> {
            painter = painterResource(id = R.drawable.icon_seat_not_available)
            color = colorResource(id = R.color.grey_00)
        }
        SeatState.SELECTED -> {
            painter = painterResource(id = R.drawable.icon_seat_selected)
            color = colorResource(id = R.color.grey_00)
        }
        SeatState.HIGHLIGHTED -> {
            painter = painterResource(id = R.drawable.icon_seat_hilighted)
            color = colorResource(id = R.color.grey_00)
        }
        else -> {
            painter = painterResource(id = R.drawable.icon_seat_available)
            color = colorResource(id = R.color.blue_08)
        }
    }

    // This is true only when the seat, its code list and the rear-facing code are all present; a
    // null seat or null list gives null, which the == true check turns into false.
    val rearFacing = seat?.seatCharacteristicsCodes?.contains(
        SeatCharacteristics.SeatCharacteristic.REAR_FACING.code
    ) == true

    // The click handler covers the whole box, including the exit icon row when that row is shown.
    Box(
        modifier = modifier
            .clickable { onClick() }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only a seat numbered exactly "1H" gets this extra row with the exit icon, aligned to
            // the end of the full width.
            if (seat?.seatNumber == "1H") {
                Box(
                    modifier = Modifier.fillMaxWidth(1f)
                ) {
                    // Scaling by 1.15 horizontally about origin x 1 widens the icon toward the
                    // start while its end edge stays fixed.
                    Image(
                        painter = painterResource(R.drawable.icon_seat_exit),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .graphicsLayer(
                                scaleX = 1.15f,
                                transformOrigin = TransformOrigin(1f, 0.5f)
                            )
                    )
                }
            }
            // The characteristics come from the same code list that sets rearFacing, so a null
            // seat passes null codes here.
            SeatCharacteristicsWrapper(
                seatIndex = seatIndex,
                characteristics = getSeatCharacteristics(seat?.seatCharacteristicsCodes)
            ) {
                // The seat box is a square twice painterSize on each side. For x of 3, 6 or 7 it
                // is turned 180 degrees about the X axis, and also about the Z axis for x of 3 or
                // 6 (-180 for 7). For y of 1 or 2 it gets a half turn about the Y axis. For
                // example, x = 6 and y = 1 gives half turns on all three axes, while any other or
                // missing coordinate leaves that axis at zero.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .offset(y = when {
                            seat?.seatNumber == "1H" -> -Dimens.dp12
                            (seat?.coordinates?.x ?: 1) > 5 && rearFacing -> Dimens.dp80
                            (seat?.coordinates?.x ?: 1) > 5 && !rearFacing -> -Dimens.dp40
                            (seat?.coordinates?.x ?: 1) <= 5 && rearFacing -> Dimens.dp40
                            else -> Dimens.dp0
                        })
                        .size(painterSize * 2)
                        .graphicsLayer(
                            rotationX = when (seat?.coordinates?.x) {
                                3, 6, 7 -> 180f
                                else -> 0f },
                            rotationY = when (seat?.coordinates?.y) {
                                1 -> -180f
                                2 -> 180f
                                else -> 0f
                            },
                            rotationZ = when (seat?.coordinates?.x) {
                                3, 6 -> 180f
                                7 -> -180f
                                else ->  0f
                            }
                        )
                ) {
                    // The transform origin tests whether 'A' or 'K' appears anywhere in the seat
                    // number, while the alignment below tests only the last character. For "12A"
                    // both choose the start edge, so the 1.15 scale grows from x 0 toward the end.
                    Box(
                        modifier = Modifier
                            .graphicsLayer(
                                scaleX = 1.15f,
                                transformOrigin = when {
                                    seat?.seatNumber?.contains('A') == true -> TransformOrigin(0f, 0.5f)
                                    seat?.seatNumber?.contains('K') == true -> TransformOrigin(0f, 0.5f)
                                    else -> TransformOrigin(1f, 0.5f)
                                }
                            )
                            // Window seats (A and K) hug the start edge, all others the end edge
                            .align(
                                when (seat?.seatNumber?.lastOrNull()) {
                                    'A', 'K' -> Alignment.CenterStart
                                    'C' -> Alignment.CenterEnd
                                    else -> Alignment.CenterEnd
                                }
                            )
                    ) {
                        // The state icon is drawn first so that the label column, placed in the
                        // same Box, lies over its bottom-start corner.
                        Image(
                            painter = painter,
                            contentDescription = null
                        )

                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomStart),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Rear-facing seats also show a small residence icon above the label,
                            // turned upside down and padded by dp16.
                            if (rearFacing) {
                                Image(
                                    painter = painterResource(R.drawable.icon_seat_residence_small),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(Dimens.dp16)
                                        .rotate(180f)
                                )
                            }
                            // The test tag is "seat_" followed by the seat number, or just "seat_"
                            // when the seat or its number is null. The text comes from
                            // resolveSeatStateLabel, given the state, the default label (empty
                            // when null) and the seat number. Rear-facing labels get an extra half
                            // turn on top of the negated seat rotations.
                            FormText(
                                // The label undoes the seat's rotations so that it stays readable
                                modifier = Modifier
                                    .testTag("seat_${seat?.seatNumber.orEmpty()}")
                                    .padding(
                                        start = Dimens.dp16,
                                        bottom = Dimens.dp16
                                    )
                                    .rotate(
                                        if (rearFacing) 180f
                                        else 0f
                                    )
                                    .graphicsLayer(
                                        rotationX = -when (seat?.coordinates?.x) {
                                            3, 6, 7 -> 180f
                                            else -> 0f
                                        },
                                        rotationY = -when (seat?.coordinates?.y) {
                                            1 -> -180f
                                            2 -> 180f
                                            else -> 0f
                                        },
                                        rotationZ = -when (seat?.coordinates?.x) {
                                            3, 6 -> 180f
                                            7 -> -180f
                                            else ->  0f
                                        }
                                    ),
                                text = TextType.PlainText(
                                    text = SeatMapUtils.resolveSeatStateLabel(state = seatState, initialName = defaultLabel.orEmpty(), availableString = seat?.seatNumber)
                                ),
                                color = color,
                                style = typography.bodySmall.copy(
                                    fontSize = Dimens.sp12,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = Dimens.sp16
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
