/*
 * Renders one passenger-type row: localized title and description on the left, and a minus button,
 * current count and plus button on the right. The composable holds no count of its own; each tap
 * reports the key and the proposed new count through onChange, and the caller must pass the
 * updated count back in for the display to change. The two lock flags let the caller block either
 * direction, and decrementing is also blocked at zero.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun PaxCabin(
    resourceKit: ResourceKit,
    languageKey: String,
    description: String,
    count: Int,
    onChange: (Pair<String, Int>) -> Unit,
    isIncrementLocked: Boolean,
    isDecrementLocked: Boolean,
) {
    // Both texts start empty, so the first frame shows blank labels until the effect below fills
    // them in; remember keeps the resolved values across recompositions.
    var title by remember { mutableStateOf("") }
    var desc by remember { mutableStateOf("") }

    // Resolve the localized title and description whenever either key changes
    LaunchedEffect(languageKey, description) {
        // A null label becomes an empty string, so the text shows blank rather than failing.
        title = resourceKit.getLabel(languageKey).orEmpty()
        desc = resourceKit.getLabel(description).orEmpty()
    }

    // Both halves of the row use weight 1f, so labels and counter each get half of the width.
    Row(
        modifier = Modifier
            .padding(vertical = Dimens.containerVerticalPadding)
            .testTag("PaxCabinContainer"),
        verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.horizontalSpacing),
            Arrangement.Center,
            Alignment.Start) {
            FormText(
                modifier = Modifier.testTag("PaxCabinTitle"),
                text = TextType.PlainText(title),
                color = colorResource(id = R.color.tertiary),
                style = typography.bodyMedium.copy(fontSize = Dimens.titleTextSize)
            )

            FormText(
                modifier = Modifier
                    .padding(vertical = Dimens.descriptionVerticalPadding)
                    .testTag("PaxCabinDescription"),
                text = TextType.PlainText(desc),
                style = typography.bodyMedium.copy(fontSize = Dimens.descriptionTextSize),
                color = colorResource(id = R.color.neutral)
            )
        }
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            // The minus button looks active only when count > 0 and it is not locked. Both colour
            // arguments use the same expression, so its look does not depend on the button's
            // enabled state. Taps are filtered in onClick rather than by disabling the button. For
            // example, count 0 shows grey and a tap does nothing.
            EyFilledButton(
                modifier = Modifier
                    .size(Dimens.counterItemSize)
                    .testTag("PaxCabinMinusButton"),
                text = "-",
                textStyle = typography.titleLarge.copy(color = Color.White, fontSize = Dimens.counterButtonTextSize),
                containerColor = colorResource(if (count > 0 && !isDecrementLocked) R.color.primary else R.color.disabled_bg_color),
                disabledContainerColor = colorResource(if (count > 0 && !isDecrementLocked) R.color.primary else R.color.disabled_bg_color),
                onClick = {
                    if (count > 0 && !isDecrementLocked) {
                        // The row is identified to the caller by languageKey, not by description.
                        // With count 2, a tap sends (languageKey, 1).
                        onChange(Pair(languageKey, count - 1))
                    }
                },
                shape = RoundedCornerShape(10),
                contentPadding = PaddingValues(Dimens.buttonContentPadding)
            )
            // The count is display-only; it changes only when the caller passes a new count value.
            Box(
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalSpacing)
                    .size(Dimens.counterItemSize)
                    .border(
                        width = Dimens.borderWidth,
                        color = colorResource(id = R.color.grey_f3),
                        shape = RoundedCornerShape(10)
                    ),
                contentAlignment = Alignment.Center
            ) {
                FormText(
                    modifier = Modifier.testTag("PaxCabinCurrentCount"),
                    text = TextType.PlainText(count.toString()),
                    textAlign = TextAlign.Center
                )
            }
            // The plus button is gated only by isIncrementLocked. There is no upper bound here, so
            // any maximum must come from the caller setting that flag.
            EyFilledButton(
                modifier = Modifier
                    .size(Dimens.counterItemSize)
                    .testTag("PaxCabinPlusButton"),
                text = "+",
                textStyle = typography.titleLarge.copy(color = Color.White, fontSize = Dimens.counterButtonTextSize),
                containerColor = colorResource(if (isIncrementLocked) R.color.disabled_bg_color else R.color.primary),
                disabledContainerColor = colorResource(if (isIncrementLocked) R.color.disabled_bg_color else R.color.primary),
                onClick = {
                    if (!isIncrementLocked) {
                        // With count 3 and no lock, a tap sends (languageKey, 4). The caller
                        // decides whether to accept it.
                        onChange(Pair(languageKey, count + 1))
                    }
                },
                shape = RoundedCornerShape(10),
                contentPadding = PaddingValues(Dimens.buttonContentPadding)
            )
        }
    }
}
