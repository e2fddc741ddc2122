/*
 * Renders a two-segment toggle that picks whether stopover options apply to the outbound or the
 * return leg. It ranks each leg by its maximum eligible stopover day from StopOverUtils, picks the
 * starting leg from those two numbers and keeps the choice in remembered Compose state. On first
 * composition, and on each accepted tap, it passes the chosen leg's stop list to
 * onSelectionChanged and then a type string, "DEPARTURE" or "ARRIVAL", to onSelectionTypeChanged.
 * Each segment's colours and check icon follow the current selection.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.stopover

import com.ey.model.feature.search.StopOverOption

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import com.ixrerex.android.etihad.presentation.ui.search.utils.StopOverUtils

import ey.material.components.presentation.EyFilledButton
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun ToggleButton(
    modifier: Modifier,
    departureStops: List<StopOverOption>?,
    returnStops: List<StopOverOption>?,
    onSelectionChanged: (List<StopOverOption>?) -> Unit,
    onSelectionTypeChanged: (String) -> Unit,
    labels: Map<String, String?>?,
) {
    val maxDepartureDays = StopOverUtils.maxEligibleStopOverDay(departureStops)
    val maxReturnDays = StopOverUtils.maxEligibleStopOverDay(returnStops)

    // The leg with the larger maximum wins and a tie goes to Departure, so maxima of 3 and 5 start
    // on Return while 4 and 4 start on Departure.
    val initialFlight = when {
        maxDepartureDays > maxReturnDays -> FlightType.Departure
        maxReturnDays > maxDepartureDays -> FlightType.Return
        maxDepartureDays == maxReturnDays -> FlightType.Departure
        else -> FlightType.None
    }

    // remember applies initialFlight only on first composition, so later changes to the stop lists
    // do not reset a choice the user has made.
    var selectedFlight by remember { mutableStateOf(initialFlight) }
    val isDepartureEnabled = maxDepartureDays != 0
    val isReturnEnabled = maxReturnDays != 0


    // Keyed on Unit, this runs once when the toggle enters composition, so the parent learns the
    // starting leg without a tap; any selection other than Departure reports the return stops.
    LaunchedEffect(Unit) {
        if (selectedFlight == FlightType.Departure) {
            onSelectionChanged(departureStops)
            onSelectionTypeChanged("DEPARTURE")


        } else {
            onSelectionChanged(returnStops)
            onSelectionTypeChanged("ARRIVAL")
        }
    }
    Row(
        modifier = modifier
            .height(Dimens.dp30)
            .testTag("ToggleButtonRow")
    ) {
        // The label comes from the "departure" entry of labels, or is empty when the map or entry
        // is null; highlighted colours apply while this leg is enabled and Return is not selected.
        EyFilledButton(
            text = labels?.get("departure").orEmpty(),
            onClick = {
                if (isDepartureEnabled) {
                    // Callers always receive the stop list before the type string, both here and
                    // in the launched effect.
                    selectedFlight = FlightType.Departure
                    onSelectionChanged(departureStops)
                    onSelectionTypeChanged("DEPARTURE")
                }
            },
            enabled = !isDepartureEnabled,
            containerColor = if (isDepartureEnabled && selectedFlight != FlightType.Return) colorResource(2131099729) else colorResource(2131100502),
            disabledContainerColor = if (isDepartureEnabled && selectedFlight != FlightType.Return) colorResource(2131099729) else colorResource(2131100502),
            contentColor = if (isDepartureEnabled && selectedFlight != FlightType.Return) colorResource(2131100571) else colorResource(2131099750),
            textStyle = typography.titleLarge.copy(color = Color.White, fontSize = Dimens.sp12),
            contentPadding = PaddingValues(
                start = Dimens.dp0,
                end = Dimens.dp0,
                top = Dimens.dp0,
                bottom = Dimens.dp0
            ),
            shape = RoundedCornerShape(
                topStart = Dimens.dp24,
                bottomStart = Dimens.dp24
            ),
            icon = if (isDepartureEnabled && selectedFlight == FlightType.Departure) Icons.Filled.Check else null,
            modifier = Modifier
                .weight(1f)
                .testTag("DepartureButton")
        )

        // Mirrors the departure segment with the "return" label and opposite rounded corners; it
        // is highlighted unless Departure is selected, and it reports the type as "ARRIVAL".
        EyFilledButton(
            text = labels?.get("return").orEmpty(),
            onClick = {
                if (isReturnEnabled) {
                    selectedFlight = FlightType.Return
                    onSelectionChanged(returnStops)
                    onSelectionTypeChanged("ARRIVAL")
                }
            },
            enabled = !isReturnEnabled,
            containerColor = if (isReturnEnabled && selectedFlight != FlightType.Departure) colorResource(2131099729) else colorResource(2131100502),
            disabledContainerColor = if (isReturnEnabled && selectedFlight != FlightType.Departure) colorResource(2131099729) else colorResource(2131100502),
            contentColor = if (isReturnEnabled && selectedFlight != FlightType.Departure) colorResource(2131100571) else colorResource(2131099750),
            textStyle = typography.titleLarge.copy(color = Color.White, fontSize = Dimens.sp12),
            contentPadding = PaddingValues(start = Dimens.dp0, end = Dimens.dp0, top = Dimens.dp0, bottom = Dimens.dp0),
            shape = RoundedCornerShape(
                topEnd = Dimens.dp24,
                bottomEnd = Dimens.dp24
            ),

            icon = if (isReturnEnabled && selectedFlight == FlightType.Return) Icons.Filled.Check else null,
            modifier = Modifier
                .weight(1f)
                .testTag("ReturnButton")
        )
    }
}
