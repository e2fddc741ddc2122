/*
 * Renders one ground-transport leg as a vertical card: a departure station row, a detail row with
 * transport number, duration and operator, an arrival station row, and sometimes an info panel.
 * TransportJourneyCard is the entry point and hands the nullable departure, journeyDetails and
 * arrival parts of a TransportJourney to StationItem and JourneyDetailCard, which turn any missing
 * field into an empty string rather than hiding the row. Panel labels are read from ResourceKit
 * once, inside a LaunchedEffect, into remembered state, so the first composition sees no labels
 * and a later recomposition fills them in. The panel appears only when a remote-config flag is on
 * and a station code is in a fixed set.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ey.common.EYDateUtils
import com.ey.common.RemoteConfigManager
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.trips.JourneyDetails
import com.ey.model.feature.trips.StationInfo
import com.ey.model.feature.trips.TransportJourney
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Middle row drawn between the two station rows; a null journeyDetails still renders, with an
 * empty number line and a subtitle holding only the separator.
 */
@Composable
fun JourneyDetailCard(
    journeyDetails: JourneyDetails?
) {
    Row(
        modifier = Modifier
            .padding(
                start = 30.dp,
                top = 8.dp,
                bottom = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = 2131230921),
            contentDescription = "lines"
        )

        Column(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FormText(
                modifier = Modifier.testTag("transportNumber"),
                text = TextType.PlainText(
                    text = journeyDetails?.transportNumber ?: ""
                ),
                color = colorResource(id = 2131099701),
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.textSizeRegular,
                    fontWeight = FontWeight.W600,
                    lineHeight = Dimens.textSizeRegular
                )
            )
            Spacer(Modifier.height(2.dp))
            // Each value is null when journeyDetails or its field is null, so the formatters run
            // only on values that are present.
            val durationText = journeyDetails?.duration?.let { EYDateUtils.formatDuration(it) }
            val transportCompany = journeyDetails?.transportCompany?.let { StringExtensions.toTitleCase(it) }
            // The bullet and its two spaces are always written, so with both duration and company
            // missing the subtitle reads " • " rather than disappearing.
            FormText(
                modifier = Modifier.testTag("stationLocation"),
                text = TextType.PlainText(
                    text = "${durationText ?: ""} \u2022 ${transportCompany ?: ""}"
                ),
                color = colorResource(id = 2131099736),
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.textSizeSmall,
                    fontWeight = FontWeight.W400,
                    lineHeight = Dimens.textSizeRegular
                )
            )
        }
    }
}

/**
 * One station row with the icon on the left, name and location stacked in the middle, and the time
 * at the right edge, all on a rounded light-grey fill.
 */
@Composable
fun StationItem(
    stationInfo: StationInfo?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFF8F8F8),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the exact string "BUS" selects the bus icon; any other value, including null or a
        // different letter case, falls through to the train icon.
        Icon(
            painter = painterResource(
                id = if (stationInfo?.transportType == "BUS")
                    R.drawable.ic_bus_32
                else
                    R.drawable.ic_train_32
            ),
            contentDescription = "Transport Icon",
            modifier = Modifier.size(24.dp),
            tint = Color.Black
        )
        Spacer(Modifier.width(8.dp))

        // weight(1f) makes this column take all width left after the icon and the time, which
        // keeps the time pinned to the right end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FormText(
                modifier = Modifier.testTag("stationName"),
                text = TextType.PlainText(
                    text = stationInfo?.name ?: ""
                ),
                color = colorResource(id = 2131099701),
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.textSizeRegular,
                    fontWeight = FontWeight.W600,
                    lineHeight = Dimens.textSizeRegular
                )
            )
            Spacer(Modifier.height(2.dp))
            FormText(
                modifier = Modifier.testTag("stationLocation"),
                text = TextType.PlainText(
                    text = stationInfo?.location ?: ""
                ),
                color = colorResource(id = 2131099736),
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.textSizeSmall,
                    fontWeight = FontWeight.W400,
                    lineHeight = Dimens.textSizeRegular
                )
            )
        }

        // A null time is passed on as an empty string, and a null result from toShortTime also
        // becomes an empty string, so this text never receives null.
        FormText(
            modifier = Modifier.testTag("departureTime"),
            text = TextType.PlainText(
                text = EYDateUtils.toShortTime(stationInfo?.time ?: "") ?: ""
            ),
            color = colorResource(id = 2131099736),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.textSizeSmall,
                fontWeight = FontWeight.W400,
                lineHeight = Dimens.textSizeRegular
            )
        )
    }
}

/**
 * Draws a rounded, outlined info box with an icon beside the message text.
 */
@Composable
fun TransportInfoPanel(
    infoMessage: String,
    supplierTransportCTA: String,
    onClick: (() -> Unit)?,
    isCompact: Boolean
) {
    val context = LocalContext.current
    // Modifier order sets the layers: the 16dp vertical padding sits outside the outline, the
    // border and fill share one 12dp shape so their corners match, and the final 12dp padding
    // spaces the content inside the fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .border(
                width = 1.dp,
                color = Color(0xFFE5E7EB),
                shape = RoundedCornerShape(12.dp)
            )
            .background(
                color = Color(0xFFF8F8F8),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info_fill),
            contentDescription = "Info",
            modifier = Modifier
                .size(24.dp)
                .padding(
                    start = 4.dp,
                    top = 2.dp
                ),
            tint = colorResource(id = 2131099736)
        )
        Spacer(Modifier.width(12.dp))

        // Weighted so the message takes the remaining width and wraps instead of pushing past the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FormText(
                text = TextType.PlainText(
                    text = infoMessage
                ),
                color = colorResource(id = 2131099683),
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.textSizeSmall,
                    fontWeight = FontWeight.W400,
                    lineHeight = Dimens.textSizeRegular
                )
            )
        }
    }
}

/**
 * Stacks departure, journey details and arrival in that order, then decides whether to add the
 * info panel.
 */
@Composable
fun TransportJourneyCard(
    transportJourney: TransportJourney?,
    resourceKit: ResourceKit?
) {
    // Kept across recompositions; stays null until the effect below assigns the map.
    val labels = remember { mutableStateOf<Map<String, String>?>(null) }
    // Keyed on Unit, so it runs once each time the card enters composition; a different
    // resourceKit passed later does not reload the labels. A null resourceKit or a missing label
    // yields "" for that key.
    LaunchedEffect(Unit) {
        labels.value = mapOf(
            "info" to (resourceKit?.getLabel("info_non_air_journey_card") ?: ""),
            "schedule" to (resourceKit?.getLabel("schedule") ?: "")
        )
    }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each child gets only its own part of the journey and handles a null part itself.
        StationItem(
            transportJourney?.departure
        )
        JourneyDetailCard(
            transportJourney?.journeyDetails
        )

        StationItem(
            transportJourney?.arrival
        )

        // Station codes for which the info panel is shown
        val supplierTransportCTA = setOf("XNB", "ZVH")

        // Either code can be null when the journey or its station is null; a null code is never
        // contained in the set below.
        val departureCode = transportJourney?.departure?.code
        val arrivalCode = transportJourney?.arrival?.code

        // The panel needs both conditions: the remote flag must be true, and at least one code
        // must match a set entry exactly. For example, departure "XNB" with any arrival shows the
        // panel, while departure and arrival codes both outside the set hide it even with the flag
        // on.
        if (RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.enableTransportInfoPanel) &&
            (departureCode in supplierTransportCTA || arrivalCode in supplierTransportCTA)) {

            // On the first composition labels.value is still null, so the panel can briefly show
            // an empty message until the effect's map triggers a recomposition.
            val infoMessage = labels.value?.get("info") ?: ""
            val supplierTransportCTAValue = labels.value?.get("schedule") ?: ""

            // isCompact is true only when the departure code is "XNB", so a match on the arrival
            // code alone passes false.
            TransportInfoPanel(
                infoMessage = infoMessage,
                supplierTransportCTA = supplierTransportCTAValue,
                onClick = null,
                isCompact = departureCode == "XNB"
            )
        }
    }
}
