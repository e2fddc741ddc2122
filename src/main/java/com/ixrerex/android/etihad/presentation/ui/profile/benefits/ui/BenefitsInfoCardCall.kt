/*
 * Draws an information card: a 24dp info icon on the left and, beside it, a column with a title
 * above a description. The caller's modifier is applied only to the outer Surface, so size, shape
 * and placement come from outside. The inner row always fills the width with 16dp padding. Each
 * child has a test tag so UI tests can find the icon, the title and the description.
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
import androidx.compose.material3.Surface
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

@Composable
fun BenefitsInfoCard(modifier: Modifier, title: String, description: String) {
    Surface(
        modifier = modifier
    ) {
        // Info icon followed by the title and description column
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.dp16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box only wraps the icon. The Row's vertical centering places the icon against
            // the middle of the text column.
            Box(
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = "infoIcon",
                    Modifier
                        .testTag("infoIcon")
                        .align(Alignment.TopEnd)
                        .size(Dimens.dp24)
                )
            }
            // Fixed 16dp gap between the icon and the text column.
            Spacer(modifier = Modifier.width(Dimens.dp16))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title uses titleMedium in the accent color at weight W500. The copy keeps
                // the rest of the theme style unchanged.
                Text(
                    text = title,
                    modifier = Modifier.testTag("infoTitle"),
                    style = typography.titleMedium.copy(
                        color = colorResource(R.color.text_accent),
                        fontWeight = FontWeight.W500
                    )
                )
                // The description sits directly under the title with no spacer, in bodyMedium and
                // the secondary text color.
                Text(
                    text = description,
                    modifier = Modifier.testTag("infoDescription"),
                    style = typography.bodyMedium.copy(
                        color = colorResource(R.color.text_secondary)
                    )
                )
            }
        }
    }
}
