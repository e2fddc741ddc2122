/*
 * Wraps seat content in a box that rotates it by the seat's facing and shifts it 16dp down.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.characteristics

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.ey.model.feature.checkin.seatMap.SeatCharacteristics

@Composable
fun SeatCharacteristicsWrapper(
    seatIndex: Int = 0,
    characteristics: SeatCharacteristics,
    rearFacing: Boolean? = false,
    leftSide: Boolean? = false,
    content: @Composable () -> Unit
) {
    val y = 16.dp
    // If REAR_FACING is set and rearFacing is false, the seat turns 180°. If rearFacing is true,
    // it tilts -15° on the left or 15° otherwise. If rearFacing is null, the result is 0° even for
    // REAR_FACING, because null equals neither true nor false.
    val rotationZ: Float = if (characteristics.contains(SeatCharacteristics.SeatCharacteristic.REAR_FACING) && rearFacing == false) {
        180f
    } else if (rearFacing == true) {
        if (leftSide == true) {
            -15f
        } else {
            15f
        }
    } else {
        0f
    }


    Box(
        modifier = Modifier.graphicsLayer {
            this.rotationZ = rotationZ
            // The dp value is converted inside graphicsLayer, where the density is available for
            // toPx.
            translationY = y.toPx()
        }
    ) {
        content()
    }
}
