/*
 * Overlays bassinet and rear-facing icons on a seat, chosen by matching characteristic codes in
 * the given list. Both icons share one modifier that mirrors them horizontally when the seat is
 * flipped and turns them 180 degrees for rear-facing seats. CharacteristicIcon places each one in
 * the same bottom corner of a full-size box, so only their paddings differ.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens

@Composable
internal fun CharacteristicIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    alignment: Alignment
) {
    // Filling the parent lets the alignment place the image against the seat's corner rather than
    // inside a box the size of the image.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = alignment
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = modifier
        )
    }
}

@Composable
internal fun SeatCharacteristicIcons(characteristics: List<String>?, isFlipped: Boolean?) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A null or empty list leaves the box empty.
        if (!characteristics.isNullOrEmpty()) {
            val isRFSeat = characteristics.contains(SeatCharacteristics.SeatCharacteristic.REAR_FACING.code)
            val isBassinet =
                characteristics.contains(SeatCharacteristics.SeatCharacteristic.HAS_BASSINET.code)
            // A null flag counts as not flipped, so the icons sit at the bottom end; flipped seats
            // move them to the bottom start.
            val alignment = if (isFlipped == true) Alignment.BottomStart else Alignment.BottomEnd
            val rotation = if (isRFSeat) 180f else 0f
            // Mirrors the icons horizontally when the seat is flipped
            val flipBlock = remember<GraphicsLayerScope.() -> Unit>(isFlipped) {
                { scaleX = if (isFlipped == true) -1f else 1f }
            }
            // Both icons reuse this modifier before each adds its own padding, so mirroring and
            // rotation apply to both alike.
            val rotatedModifier = Modifier.graphicsLayer(flipBlock).rotate(rotation)

            if (isBassinet) {
                CharacteristicIcon(
                    iconRes = R.drawable.ic_bassinet_seat_nobg,
                    modifier = rotatedModifier.padding(
                        start = Dimens.dp6,
                        top = Dimens.dp6,
                        end = Dimens.dp6
                    ),
                    alignment = alignment
                )
            }

            if (isRFSeat) {
                CharacteristicIcon(
                    iconRes = R.drawable.ic_rf_seat_nobg,
                    modifier = rotatedModifier.padding(
                        start = Dimens.dp12,
                        end = Dimens.dp6,
                        bottom = if (isBassinet) Dimens.dp6 else Dimens.dp24
                    ),
                    alignment = alignment
                )
            }
        }
    }
}
