/*
 * Draws a seat-map marker for one end of the cabin: an aircraft icon followed by a label, centred
 * in a box whose width comes from the height argument. The cell type picks the icon, which key is
 * looked up in the strings map and the top padding. Any type other than AircraftFront or
 * AircraftBack gets the front icon, an empty label and no top padding.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun EyFrontBackAircraft(
    height: Float,
    cellType: SeatMapCellType? = null,
    strings: Map<String, String>?,
    modifier: Modifier
) {
    // Only AircraftBack selects the back icon, so null and every other type fall through to the
    // front icon.
    val icon = if (cellType == SeatMapCellType.AircraftBack) {
        R.drawable.ey_law_seat_map_back_aircraft
    } else {
        R.drawable.ey_law_seat_map_front_aircraft
    }

    // A null map or a missing key yields an empty label instead of failing.
    val text = when (cellType) {
        SeatMapCellType.AircraftFront -> strings?.get("seat_map_front_of_aircraft") ?: ""
        SeatMapCellType.AircraftBack -> strings?.get("seat_map_back_of_aircraft") ?: ""
        else -> ""
    }

    // Front cells get 76dp of top padding and back cells 16dp, while the 24dp bottom padding
    // applies to every type.
    val paddingTop = when (cellType) {
        SeatMapCellType.AircraftFront -> Dimens.dp76
        SeatMapCellType.AircraftBack -> Dimens.dp16
        else -> 0.dp
    }

    Box(
        modifier = modifier
            .padding(top = paddingTop, bottom = Dimens.dp24)
            .width(height.dp)
            .testTag("boxEyFrontBackAircraft"),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "Aircraft Icon",
                modifier = Modifier.testTag("imageEyFrontBackAircraft"),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(Dimens.dp8))
            FormText(
                modifier = Modifier.testTag("textEyFrontBackAircraft"),
                text = TextType.PlainText(text),
                color = colorResource(R.color.ey_law_secondary_text),
                style = typography.bodySmall.copy(
                    fontSize = Dimens.sp13,
                    fontWeight = FontWeight.W400
                )
            )
        }
    }
}

@Preview
@Composable
private fun PreviewEyFrontBackAircraft() {
    // The preview leaves cellType null, so it shows the front icon with an empty label and no top
    // padding.
    EyFrontBackAircraft(
        height = 200f,
        strings = emptyMap(),
        modifier = Modifier
    )
}
