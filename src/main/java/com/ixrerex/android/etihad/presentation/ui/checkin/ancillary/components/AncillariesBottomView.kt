/*
 * Draws a full-width bar with the total price and a guest line on the left and an add-or-update
 * button on the right. The text column and the button each take weight 1f, so they split the row's
 * width equally after the 16dp padding. All state comes from the caller: price, labels, selection
 * and enabled flags are read as given, and a button click is only forwarded to onClickAdd. The
 * nullable serviceItem drives both the currency prefix and which label key the button shows.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.molecule.EYFilledWithBorder
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * When serviceItem is null the currency prefix is blank and the button falls back to the "add"
 * label. guestTextProvider is called again each time this function recomposes.
 */
@Composable
fun AncillariesBottomView(
    onClickAdd: () -> Unit,
    enabled: Boolean,
    labels: Map<String, String>,
    selected: Boolean,
    totalPrice: String,
    serviceItem: ServiceItem?,
    guestTextProvider: () -> String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.midnightBlue010),
                shape = RectangleShape
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding of dp8 keeps the price and guest text from running into the button,
        // since both halves have equal weight.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimens.dp8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The text is the currency, a space, then totalPrice. For example, "AED" and "120.00"
            // give "AED 120.00", while a null serviceItem gives " 120.00" with a leading space. Up
            // to three lines are shown.
            FormText(
                modifier = Modifier.testTag("amountText"),
                text = TextType.PlainText((serviceItem?.currency ?: "") + " " + totalPrice),
                color = colorResource(id = R.color.midnightBlue050),
                maxLines = 3,
                style = typography.bodyLarge.copy(fontSize = Dimens.sp14, fontWeight = FontWeight.W500)
            )
            // The guest line is built from guestTextProvider when this composable runs. It sits
            // 4dp below the amount.
            FormText(
                modifier = Modifier
                    .padding(top = Dimens.dp4)
                    .testTag("guestText"),
                text = TextType.PlainText(guestTextProvider()),
                color = colorResource(id = R.color.midnightBlue000),
                maxLines = 3,
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp14,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // The label key is "update" only when isUnpaidItemAvailable is true, and "add" otherwise,
        // including when serviceItem is null. A missing key in labels yields an empty label. The
        // container switches from sunglow080 to sunglow100 when selected is true, and enabled is
        // passed on unchanged.
        EYFilledWithBorder(
            modifier = Modifier
                .weight(1f)
                .testTag("addButton"),
            text = if (serviceItem?.isUnpaidItemAvailable == true) labels.get("update")?:"" else labels.get("add")?:"",
            onClick = onClickAdd,
            contentPadding = PaddingValues(
                Dimens.buttonPaddingHorizontal,
                Dimens.buttonPaddingVertical,
                Dimens.buttonPaddingHorizontal,
                Dimens.buttonPaddingVertical
            ),
            containerColor = if (selected) colorResource(id = R.color.sunglow100) else colorResource(id = R.color.sunglow080),
            contentColor = colorResource(id = R.color.sunglow000),
            textStyle = typography.titleMedium.copy(fontSize = Dimens.sp14, fontWeight = FontWeight.W500),
            enabled = enabled
        )
    }
}
