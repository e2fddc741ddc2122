/*
 * Draws one full-width row: an info icon in a box, a Dimens.dp16 gap, and a column with the title
 * over the description. Every element carries a test tag so UI tests can find it.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Inside of the benefits info card: an info icon beside a title over a description (the same row
 * the card's split-out copy BenefitsInfoCardCall draws).
 */
@Composable
fun BenefitsInfoCardContent(title: String, description: String) {
    // CenterVertically centres the icon against the whole text column, so a two-line description
    // keeps the icon at mid-height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.dp16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The content description matches the test tag, so accessibility tools and tests both
            // see "infoIcon".
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = "infoIcon",
                modifier = Modifier
                    .testTag("infoIcon")
                    .size(Dimens.dp24)
            )
        }
        // A fixed gap, so the column's start edge stays in one place whatever the title or
        // description length.
        Spacer(modifier = Modifier.width(Dimens.dp16))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // copy keeps the rest of titleMedium and changes only the colour and the W500 weight.
            Text(
                text = title,
                modifier = Modifier.testTag("infoTitle"),
                style = typography.titleMedium.copy(
                    color = colorResource(R.color.text_accent),
                    fontWeight = FontWeight.W500
                )
            )
            // Uses bodyMedium with only the colour changed, which keeps it visibly lighter than
            // the title.
            Text(
                text = description,
                modifier = Modifier.testTag("infoDescription"),
                style = typography.bodyMedium.copy(color = colorResource(R.color.text_secondary))
            )
        }
    }
}
