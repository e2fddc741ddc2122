/*
 * Renders a rounded dialog surface where the user types a promo code and then applies or cancels
 * it. Labels are loaded once from the ResourceKit into local state after the first composition, so
 * the title, placeholder and buttons show empty text until that effect has run. Typed text is held
 * locally, cleaned on every change and passed to the caller through onValueChanged. The two
 * buttons only invoke the callbacks they are given, so the caller decides what applying or
 * cancelling does.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.ey.resources.ResourceKit
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EYBasicTextField
import ey.material.components.presentation.atom.EyTextButton
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The promoCode parameter only seeds the field. The remembered state never reads it again, so if
 * the caller later passes a new value, the text already shown does not change.
 */
@Composable
fun PromoCodeAlert(
    promoCode: String,
    onValueChanged: (String) -> Unit,
    onApply: () -> Unit,
    onCancel: () -> Unit,
    resourceKit: ResourceKit
) {
    // remember keeps the typed value across recompositions, and it is the only source for the text
    // shown in the field.
    val text = remember { mutableStateOf(TextFieldValue(promoCode)) }
    // This stays null until the effect below fills it. Every label lookup allows for that and
    // falls back to an empty string.
    val promoCodeLabels = remember { mutableStateOf<Map<String, String>?>(null) }
    // Keyed on Unit, this runs once each time the dialog enters composition, not on every
    // recomposition. The cancel text is read from the "cancel" label but stored under "tx_cancel",
    // which is the key the cancel button reads.
    LaunchedEffect(Unit) {
        promoCodeLabels.value = mapOf(
            "promo_code" to resourceKit.getLabel("promo_code").orEmpty(),
            "apply" to resourceKit.getLabel("apply").orEmpty(),
            "tx_cancel" to resourceKit.getLabel("cancel").orEmpty(),
        )
    }
    Surface(

        shape = RoundedCornerShape(Dimens.dialogSpacing),
        color = colorResource(2131099700),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Dimens.dialogSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FormText(
                modifier = Modifier
                    .testTag("promoCodeTitle")
                    .padding(top = Dimens.dialogSpacing),
                color = colorResource(2131099821),
                text = TextType.PlainText(promoCodeLabels.value?.get("promo_code").orEmpty()),
                style = typography.labelMedium.copy(
                    fontSize = Dimens.titleTextSize,
                    fontWeight = FontWeight.Medium
                ),
            )

            // Rebuilt on every recomposition with the cursor at the end, so any cursor or
            // selection the user sets is replaced. For example, the text "SAVE10" gives
            // TextRange(6, 6).
            val textInput = TextFieldValue(
                text = text.value.text,
                selection = TextRange(
                    text.value.text.length,
                    text.value.text.length
                )
            )
            // Whitespace is removed before the 15-character cut. For example, "SUMMER SALE 2024
            // XY" becomes "SUMMERSALE2024XY", which is 16 characters, and is then trimmed to
            // "SUMMERSALE2024X". The cleaned text is stored locally and sent to onValueChanged, so
            // both always hold the same value.
            EYBasicTextField(
                placeholder = promoCodeLabels.value?.get("promo_code").orEmpty(),
                placeholderColor = colorResource(2131099750),
                value = textInput,
                onValueChange = {
                    // Strips whitespace and caps the code at 15 characters
                    val newText = it.text.filter { char -> !char.isWhitespace() }.let { text ->
                        if (text.length > 15) text.substring(0, 15) else text
                    }
                    text.value = it.copy(
                        text = newText
                    )
                    onValueChanged(newText)
                },
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(vertical = Dimens.fieldVerticalSpacing)
                    .testTag("PromoCodeValue")
                    .border(
                        border = BorderStroke(
                            0.5.dp,
                            colorResource(2131100519)
                        ), shape = RoundedCornerShape(Dimens.fieldCornerRadius)
                    ),
                textColor = colorResource(2131099821),
                textStyle = typography.bodyLarge.copy(
                    fontSize = Dimens.inputTextSize,
                    fontWeight = FontWeight.Medium
                ),
                padding = 8,
                enabled = true
            )

            // The row is right-aligned, so cancel and apply sit together at the end of the dialog,
            // in that order.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val cancel = promoCodeLabels.value?.get("tx_cancel").orEmpty()

                // Only this button has horizontal padding, which is what separates it from the
                // apply button that follows.
                EyTextButton(
                    modifier = Modifier
                        .clickable {
                            onCancel()
                        }
                        .testTag("Cancel")
                        .padding(horizontal = Dimens.buttonSpacing),
                    text = cancel,
                    textColor = colorResource(2131099696),
                    onClick = { onCancel() },
                    textStyle = typography.labelMedium.copy(
                        fontSize = Dimens.buttonTextSize,
                        fontWeight = FontWeight.SemiBold
                    )
                )

                // onApply takes no argument, so the caller must use the code it last received
                // through onValueChanged. That value is always the whitespace-free text of at most
                // 15 characters.
                val confirm = promoCodeLabels.value?.get("apply").orEmpty()
                EyTextButton(
                    modifier = Modifier
                        .clickable {
                            onApply()
                        }
                        .testTag("Apply"),
                    text = confirm,
                    textColor = colorResource(2131099696),
                    onClick = { onApply() },
                    textStyle = typography.labelMedium.copy(
                        fontSize = Dimens.buttonTextSize,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }

}
