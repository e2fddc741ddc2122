/*
 * Lays out one full-width row with a large animated arc progress indicator on the left and a bold
 * label above a details line on the right. The caller passes the arc fraction and the integer
 * percent shown in the arc label separately, and nothing here checks that they agree, e.g. 0.5f
 * with 80 draws a half arc labelled 80. The first two entries of progressTrackColor supply the arc
 * and end colors. Label text and arc label share one color resource, and the details line uses
 * another.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.molecule.EYArcProgressIndicator
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun ProfileProgressInfoRow(label: String, progress: Float, progressTrackColor: List<Color>, details: String, progressValue: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // Indexing progressTrackColor[0] and [1] means a list with fewer than two colors throws
        // IndexOutOfBoundsException during composition. Entries after the second are ignored.
        EYArcProgressIndicator(
            progress = progress,
            size = Dimens.dp100,
            percent = progressValue,
            strokeWidth = Dimens.dp10,
            trackColor = colorResource(R.color.color_ededed),
            arcColor = progressTrackColor[0],
            endColor = progressTrackColor[1],
            labelStyle = TextStyle(
                color = colorResource(R.color.color_e_e4d20c),
                fontSize = Dimens.sp20,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            ),
            showLabel = true,
            animate = true,
        )

        // weight(3f) is the only weight in this Row, so the column takes all width left after the
        // fixed-size indicator whatever the factor is.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(start = Dimens.dp24, top = Dimens.dp16, end = Dimens.dp16, bottom = Dimens.dp16)
                .weight(3f)
                .fillMaxHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is capped at one line, while the details text below has no maxLines
                // and wraps to as many lines as it needs.
                FormText(
                    modifier = Modifier.testTag("labelText"),
                    text = TextType.PlainText(label),
                    color = colorResource(R.color.color_e_e4d20c),
                    textAlign = TextAlign.Start,
                    style = typography.bodyMedium.copy(fontSize = Dimens.sp18, fontWeight = FontWeight.SemiBold),
                    maxLines = 1
                )
            }

            FormText(
                modifier = Modifier
                    .padding(top = Dimens.dp5)
                    .testTag("detailsText"),
                text = TextType.PlainText(details),
                color = colorResource(R.color.color_ff4956),
                textAlign = TextAlign.Start,
                style = typography.bodyMedium.copy(fontSize = Dimens.sp14)
            )
        }
    }
}
