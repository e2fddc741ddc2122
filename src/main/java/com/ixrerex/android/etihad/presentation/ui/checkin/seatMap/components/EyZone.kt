/*
 * Shows the seat-map label for a front, middle or rear zone, taking the text from a string map the
 * caller passes in. The zone becomes a lookup key, and the text is drawn centred in a box one seat
 * wide; with no text, no box is drawn at all.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ey.model.feature.checkin.seatMap.SeatZone
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
internal fun EyZone(
    seatSize: Dp,
    zone: SeatZone?,
    resources: Map<String, String>?,
    modifier: Modifier
) {
    // A null zone, any zone other than the three listed, a null map or a missing key all give
    // null, and orEmpty turns each of these into an empty string.
    val text = (
        when (zone?.name) {
            SeatZone.FRONT_ZONE.name ->
                resources?.get("seat_map_zone_front")

            SeatZone.MIDDLE_ZONE.name ->
                resources?.get("seat_map_zone_middle")

            SeatZone.REAR_ZONE.name ->
                resources?.get("seat_map_zone_rear")

            else -> null
        }
        )
        .orEmpty()

    // Skipping the Box also leaves the caller's modifier unused, so an unlabelled zone emits
    // nothing and takes no space.
    if (text.isNotEmpty()) {
        Box(
            modifier = modifier.width(seatSize).testTag("boxEyZone"),
            contentAlignment = Alignment.Center
        ) {
            FormText(
                modifier = Modifier.testTag("textEyZone"),
                text = TextType.PlainText(text),
                color = colorResource(R.color.neutral_black_100),
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp14,
                    fontWeight = FontWeight.W600
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewEyZone() {
    // The map is empty, so the lookup returns null and this preview draws nothing.
    EyZone(
        seatSize = 200.dp,
        zone = SeatZone.FRONT_ZONE,
        resources = mapOf(),
        modifier = Modifier
    )
}
