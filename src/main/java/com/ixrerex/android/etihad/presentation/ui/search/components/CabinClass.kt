/*
 * Draws one selectable cabin class row, with a localized label beside a radio button. The label
 * comes from the resource kit, keyed by text, and is held in local state. Tapping either the row
 * or the radio reports the same text key through cabinSelected. Whether the row looks selected
 * depends only on the caller's isSelected.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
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

import com.ey.model.feature.search.CabinClass
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun PaxCabinClass(
    resourceKit: ResourceKit,
    cc: CabinClass?,
    text: String,
    isSelected: Boolean,
    addAction: (CabinClass) -> Unit,
    cabinSelected: (String) -> Unit,
) {

    // Remembered so the fetched label survives recomposition. It stays empty until the first
    // lookup runs, and also whenever getLabel returns null.
    var paxCabinLabel by remember { mutableStateOf("") }

    // Keyed on text, so the label is fetched again only when the key changes, not on every
    // recomposition.
    LaunchedEffect(text) {
        paxCabinLabel = resourceKit.getLabel(text) ?: ""
    }

    // Keyed on Unit, so addAction receives the cabin class once each time the row enters
    // composition. A null cc skips the call.
    LaunchedEffect(Unit) {
        cc?.let(addAction)
    }

    val selectedStyle = typography.bodyMedium.copy(
        fontSize = Dimens.sp14
    )

    // The whole row is clickable, so tapping the label selects the cabin just as the radio does.
    Row(
        modifier = Modifier
            .testTag("PaxCabinClass")
            .clickable(onClick = {
                cabinSelected(text)
            }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FormText(
            text = TextType.PlainText(
                paxCabinLabel
            ),
            modifier = Modifier
                .weight(1f)
                .testTag("PaxCabinClassText"),
            style = selectedStyle
        )
        // The unselected color is transparent, so only a selected radio shows its ring.
        RadioButton(
            selected = isSelected,
            onClick = {
                cabinSelected(text)
            },
            modifier = Modifier.testTag("PaxCabinClassRadio"),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(
                    id = R.color.color_search_summary_left_pane
                ),
                unselectedColor = Color.Transparent,
            )
        )
    }
}
