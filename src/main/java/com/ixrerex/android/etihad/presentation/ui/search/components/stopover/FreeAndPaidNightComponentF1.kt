/*
 * Renders a stopover night-count stepper: a title beside minus and plus buttons around the current
 * count. The allowed range comes from the day values of the eligible options, recomputed whenever
 * the options list changes, and the count is reset to the lowest of them. Each change to the
 * count, from that reset or from a button press, is reported through onNightsChanged. The three
 * remembered integers are the only state; composition reads them to pick button colours, and only
 * the effect and the click handlers change them.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.stopover

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.ey.model.feature.search.StopOverOption
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun FreeAndPaidNightComponentF1(
    resources: Map<String, String>?,
    stopOverOptions: ArrayList<StopOverOption>?,
    onNightsChanged: (Int) -> Unit
) {
    // Holds the night count shown in the box and reported to the caller; the effect and the click
    // guards keep it between minIndex and maxIndex.
    var currentIndex by remember { mutableIntStateOf(0) }
    var maxIndex by remember { mutableIntStateOf(0) }
    var minIndex by remember { mutableIntStateOf(0) }

    // Range of selectable nights comes from the eligible stopover options; no options means 0..0
    LaunchedEffect(stopOverOptions) {
        // Options whose eligible flag is false or null are dropped, so they never widen the range.
        val eligibleOptions = stopOverOptions?.filter { it.eligible == true }
        // An eligible option with no stopOverDay counts as zero nights, which pulls minIndex down
        // to 0.
        val allDays = eligibleOptions?.map { it.stopOverDay ?: 0 }

        // Worked example: eligible days 2, 5 and 3 give minIndex 2 and maxIndex 5; an empty list
        // makes minOrNull return null, so both fall back to 0.
        minIndex = allDays?.minOrNull() ?: 0
        maxIndex = allDays?.maxOrNull() ?: 0
        // A new options list always discards the previous selection and starts again at the
        // minimum, rather than keeping the old count within the new range.
        currentIndex = minIndex

        // Reports the reset value at once, so the caller learns the starting count even if no
        // button is pressed.
        onNightsChanged(currentIndex)
    }

    val currentOption = stopOverOptions?.getOrNull(currentIndex)

    // These flags are recomputed on every recomposition, so with range 2..5 and count 2, minus
    // shows as disabled and plus as enabled.
    val isMinusEnabled = currentIndex > minIndex
    val isPlusEnabled = currentIndex < maxIndex

    // Enabled buttons get the darker yellow and disabled ones the lighter; the same colour is also
    // passed as the disabled container colour, so the look follows only these flags.
    val minusButtonColors = if (isMinusEnabled) {
        colorResource(id = R.color.primary_yellow_700)
    } else {
        colorResource(id = R.color.primary_yellow_400)
    }

    val plusButtonColors = if (isPlusEnabled) {
        colorResource(id = R.color.primary_yellow_700)
    } else {
        colorResource(id = R.color.primary_yellow_400)
    }

    Row(
        modifier = Modifier
            .padding(vertical = Dimens.dp12)
            .testTag("NightOptionsRow"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.dp4)
                .testTag("NightOptionsColumn")
        ) {
            // A null resources map or a missing key shows an empty title.
            FormText(
                modifier = Modifier.testTag("NumberOfNightsTitle"),
                text = TextType.PlainText(resources?.get("number_of_nights") ?: ""),
                color = colorResource(id = R.color.grey_1000),
                style = typography.bodyMedium.copy(fontSize = Dimens.sp14)
            )
            // The description line is always rendered with an empty string.
            FormText(
                modifier = Modifier
                    .padding(vertical = Dimens.dp2)
                    .testTag("NumberOfNightsDescription"),
                text = TextType.PlainText(""),
                color = colorResource(id = R.color.grey_700),
                style = typography.bodyMedium.copy(fontSize = Dimens.sp12)
            )
        }

        Row(
            modifier = Modifier
                .weight(1f, true)
                .testTag("ButtonsRow"),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val buttonDim = Dimens.dp40

            // The click handler re-checks the lower bound, so a press at the minimum changes
            // nothing and triggers no callback.
            EyFilledButton(
                text = "-",
                onClick = {
                    if (currentIndex > minIndex) {
                        currentIndex--
                        onNightsChanged(currentIndex)
                    }
                },
                shape = RoundedCornerShape(10),
                containerColor = minusButtonColors,
                disabledContainerColor = minusButtonColors,
                contentColor = if (!isMinusEnabled) colorResource(
                    id = R.color.grey_50
                ) else Color.White,
                textStyle = typography.titleLarge.copy(fontSize = Dimens.sp36),
                modifier = Modifier
                    .size(buttonDim)
                    .testTag("DecrementButton"),
                contentPadding = PaddingValues(Dimens.dp0)
            )

            Box(
                modifier = Modifier
                    .padding(horizontal = Dimens.dp4)
                    .size(buttonDim)
                    .border(Dimens.dp1, colorResource(id = R.color.grey_400), RoundedCornerShape(10))
                    .testTag("CurrentCountBox"),
                contentAlignment = Alignment.Center
            ) {
                // Shows the raw count, for example 3 after one plus press from a minimum of 2.
                FormText(
                    modifier = Modifier.testTag("CurrentCountText"),
                    text = TextType.PlainText(currentIndex.toString()),
                    textAlign = TextAlign.Center,
                )
            }

            // Mirrors the minus button: a press at maxIndex is ignored, and from 2 with a maximum
            // of 5, three presses report 3, 4 and 5 in turn.
            EyFilledButton(
                text = "+",
                onClick = {
                    if (currentIndex < maxIndex) {
                        currentIndex++
                        onNightsChanged(currentIndex)
                    }
                },
                shape = RoundedCornerShape(10),
                containerColor = plusButtonColors,
                disabledContainerColor = plusButtonColors,
                contentColor = if (!isPlusEnabled) colorResource(
                    id = R.color.grey_50
                ) else Color.White,
                textStyle = typography.titleLarge.copy(fontSize = Dimens.sp32),
                modifier = Modifier
                    .size(buttonDim)
                    .testTag("IncrementButton"),
                contentPadding = PaddingValues(Dimens.dp0)
            )
        }
    }
}
