/*
 * Draws a full-width, rounded white card with a title and subtitle on the left and a chevron on
 * the right, and passes any tap on the card to the caller's onClick. The text column takes
 * whatever width the chevron leaves, and a fixed gap follows the card so that stacked cards stay
 * spaced apart.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Keeps no state of its own: it redraws from its three parameters, and the caller decides what a
 * tap does.
 */
@Composable
fun ProfileWebViewNavigationCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // The lambda wraps onClick, so a tap anywhere on the card, not only on the chevron, calls it
    // once.
    EyCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.dp12),
        backgroundColor = colorResource(id = R.color.white),
        onClick = { onClick() }
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the row width the chevron leaves, so long text
            // wraps instead of pushing the chevron off the card.
            Column(
                modifier = Modifier
                    .padding(Dimens.dp16)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title and subtitle each wrap to at most five lines, and their test tags let
                // UI tests find both texts.
                FormText(
                    modifier = Modifier.testTag("yourTransactionsHeader"),
                    text = TextType.PlainText(title),
                    color = colorResource(id = R.color.ey_primary_black),
                    style = ey.material.components.ui.theme.typography.titleMedium.copy(fontSize = Dimens.sp18),
                    maxLines = 5,
                )
                Spacer(modifier = Modifier.height(Dimens.dp2))
                FormText(
                    modifier = Modifier.testTag("yourTransactionsTitle"),
                    text = TextType.PlainText(subtitle),
                    color = colorResource(id = R.color.ey_primary_black),
                    style = ey.material.components.ui.theme.typography.bodyMedium.copy(fontSize = Dimens.sp14),
                    maxLines = 5
                )
            }
            // Only the end is padded, so the chevron sits right against the text column and 16dp
            // in from the card's right edge.
            Icon(
                painter = loadPainter(R.drawable.ic_chevron),
                contentDescription = "icon",
                modifier = Modifier
                    .testTag("chevronIcon")
                    .padding(end = Dimens.dp16),
                tint = colorResource(id = R.color.ey_primary_black)
            )
        }
    }
    // This spacer is emitted after the card, not inside it, so cards placed in a Column get an 8dp
    // gap below each one, including the last.
    Spacer(modifier = Modifier.height(Dimens.dp8))
}
