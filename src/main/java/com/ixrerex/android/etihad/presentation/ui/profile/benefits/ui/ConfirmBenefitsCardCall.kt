/*
 * Builds the confirmation block: a row with a selectable circle and the confirmation text, and
 * below it a button that calls onConfirm. The same enabled flag is passed to both the circle and
 * the button, so they are switched on and off together. The button's text comes from the labels
 * map.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
internal fun ConfirmBenefitsCard(
    enabled: Boolean,
    onSelect: (Boolean) -> Unit,
    onConfirm: () -> Unit,
    isPrimary: Boolean,
    isSecondary: Boolean,
    modifier: Modifier,
    labels: Map<String, String>?
) {
    // Padding is 16dp on three sides and 40dp at the bottom. It comes after the background, so the
    // background also covers the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.surface_primary))
            .padding(
                start = Dimens.dp16,
                top = Dimens.dp16,
                end = Dimens.dp16,
                bottom = Dimens.dp40
            )
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The arguments are positional, so their order must match CheckCircle's parameter
            // list.
            CheckCircle(onSelect, enabled, isPrimary, isSecondary)
            Spacer(modifier = Modifier.width(Dimens.dp8))
            ConfirmBenefitsText(labels)
        }
        Spacer(modifier = Modifier.height(Dimens.dp16))
        Button(
            onClick = onConfirm,
            enabled = enabled
        ) {
            // Shows an empty label when labels is null or has no confirm_benefits key.
            Text(text = labels?.get("confirm_benefits") ?: "", style = typography.bodyLarge)
        }
    }
}
