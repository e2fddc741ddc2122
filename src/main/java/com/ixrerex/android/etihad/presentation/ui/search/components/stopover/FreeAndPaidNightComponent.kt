/*
 * Shows a stepper that picks one stopover option from a list, treating the selected position plus
 * one as the number of nights, and reports that count through onOptionChange. A remembered index
 * is the only state: a keyed effect resets it when the option list changes, the price label and
 * button colours are derived from it on each recomposition, and the minus and plus buttons move it
 * within the list bounds. Each change of the index is followed by a call to onOptionChange with
 * the index plus one.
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
import androidx.compose.ui.text.style.TextAlign
import com.ey.model.feature.search.StopOverOption
import com.ey.model.feature.search.enums.CampaignType
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.EyTypography
import kotlin.math.pow

@Composable
fun FreeAndPaidNightComponent(
    type: CampaignType,
    labels: Map<String, String>?,
    stopOverOptions: ArrayList<StopOverOption>,
    onOptionChange: (Int) -> Unit
) {
    // Zero-based position in stopOverOptions; kept across recompositions and overwritten by the
    // effect below whenever the list changes.
    var currentIndex by remember { mutableIntStateOf(0) }

    // Keyed on the list, so it runs on first composition and again when an unequal list is passed.
    // Example: eligibility true, true, false with totals 0, 0, 5000 gives index 1 and reports 2.
    // An empty list, or no free eligible option, gives index 0 and still reports 1.
    LaunchedEffect(stopOverOptions) {
        // Start on the last eligible option that costs nothing (a missing total counts as free)
        currentIndex = stopOverOptions.indexOfLast {
            it.eligible == true && (it.price?.total ?: 0) == 0
        }.takeIf { it >= 0 } ?: 0
        onOptionChange(currentIndex + 1)
    }

    // getOrNull keeps an empty list from throwing; the null option then reaches the fallback
    // label.
    val currentOption = stopOverOptions.getOrNull(currentIndex)

    // Branches are checked in order, so the campaign type wins over any price. A null total does
    // not equal 0 here, so an eligible option with no total matches neither price branch and gets
    // the fallback text.
    val price = when {
        type == CampaignType.F1_PACKAGE -> {
            ""
        }
        currentOption?.eligible == true && currentOption.price?.total == 0 -> {
            labels?.get("free").orEmpty()
        }
        currentOption?.eligible == true && (currentOption.price?.total ?: 0) > 0 -> {
            // The total is read in minor units. Example: total 12550 with 2 decimal places divides
            // by 100 to 125.5 and prints as the code plus 125.50; String.format uses the default
            // locale, so the separator may be a comma.
            val decimalPlaces = currentOption.price?.currency?.decimalPlaces
            // A missing or negative decimal count skips scaling and prints the raw total.
            if (decimalPlaces != null && decimalPlaces >= 0) {
                val divisor = 10.0.pow(decimalPlaces.toDouble()) // 10^decimalPlaces
                val baseUnits = (currentOption.price?.total ?: 0) / divisor
                "${currentOption.price?.currencyCode} ${String.format("%.${decimalPlaces}f", baseUnits)}"
            } else {
                "${currentOption.price?.currencyCode} ${currentOption.price?.total.toString()}"
            }
        }
        else -> "No more options" // Fallback
    }

    // These flags only choose colours; no enabled flag is passed to the buttons, so the click
    // handlers repeat the same bounds checks. An empty list makes both false.
    val hasDecrement = currentIndex > 0
    val hasIncrement = currentIndex < stopOverOptions.size - 1

    // Enabled and disabled container colours are the same, so the look at either end of the list
    // comes only from this choice and the content colour below.
    val decrementBackground = if (hasDecrement) {
        colorResource(id = 2131099729)
    } else {
        colorResource(id = 2131099732)
    }

    val incrementBackground = if (hasIncrement) {
        colorResource(id = 2131099729)
    } else {
        colorResource(id = 2131099732)
    }


    Row(
        modifier = Modifier
            .padding(vertical = Dimens.dp12)
            .testTag("NightOptionsRow"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both halves take weight 1f, so the text column and the stepper each get half the row
        // width.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.dp4)
                .testTag("NightOptionsColumn"),
            verticalArrangement = Arrangement.Center
        ) {
            FormText(
                text = TextType.PlainText(labels?.get("number_of_nights").orEmpty()),
                color = colorResource(id = 2131099821),
                style = EyTypography.bodyMedium.copy(fontSize = Dimens.sp14),
                modifier = Modifier.testTag("NumberOfNightsTitle")
            )

            FormText(
                text = TextType.PlainText(price),
                color = colorResource(id = 2131099750),
                style = EyTypography.bodyMedium.copy(fontSize = Dimens.sp12),
                modifier = Modifier
                    .padding(vertical = Dimens.dp2)
                    .testTag("NumberOfNightsDescription")
            )
        }

        Row(
            modifier = Modifier
                .weight(1f)
                .testTag("ButtonsRow"),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EyFilledButton(
                modifier = Modifier
                    .size(Dimens.dp40)
                    .testTag("DecrementButton"),
                text = "-",
                containerColor = decrementBackground,
                disabledContainerColor = decrementBackground,
                contentColor = if (hasDecrement) {
                    Color.White
                } else {
                    colorResource(id = 2131100504)
                },
                shape = RoundedCornerShape(10),
                contentPadding = PaddingValues(Dimens.dp0),
                textStyle = EyTypography.titleLarge.copy(fontSize = Dimens.sp36),
                onClick = {
                    if (currentIndex > 0) {
                        // The index is updated before the callback, so onOptionChange receives the
                        // new one-based count.
                        currentIndex = currentIndex - 1
                        onOptionChange(currentIndex + 1)

                    }
                }
            )
            Box(
                modifier = Modifier
                    .padding(horizontal = Dimens.dp4)
                    .size(Dimens.dp40)
                    .border(
                        Dimens.dp1,
                        colorResource(id = 2131100502),
                        RoundedCornerShape(10)
                    )
                    .testTag("CurrentCountBox"),
                contentAlignment = Alignment.Center
            ) {
                // Shows the same one-based count that is sent to onOptionChange.
                FormText(
                    text = TextType.PlainText("${currentIndex + 1}"),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("CurrentCountText")
                )
            }
            EyFilledButton(
                modifier = Modifier
                    .size(Dimens.dp40)
                    .testTag("IncrementButton"),
                text = "+",
                shape = RoundedCornerShape(10),
                containerColor = incrementBackground,
                disabledContainerColor = incrementBackground,
                contentColor = if (hasIncrement) {
                    Color.White
                } else {
                    colorResource(id = 2131100504)
                },
                textStyle = EyTypography.titleLarge.copy(fontSize = Dimens.sp32),
                contentPadding = PaddingValues(Dimens.dp0),
                onClick = {
                    if (currentIndex < stopOverOptions.size - 1) {
                        // The guard against size - 1 keeps the index inside the list; with one
                        // option or none, the plus button does nothing.
                        currentIndex = currentIndex + 1
                        onOptionChange(currentIndex + 1)
                    }
                }
            )
        }
    }
}
