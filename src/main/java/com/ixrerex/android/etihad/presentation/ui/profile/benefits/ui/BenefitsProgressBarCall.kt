/*
 * Shows a progress row: the current value, then a bar that fills the remaining width, then the
 * maximum value. The bar's fill is progress divided by maximum, so 3 of 10 gives 0.3.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun BenefitsProgressBar(progress: Int, maximum: Int?, labels: Map<String, String>?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.dp16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Current value on the left, 8dp away from the bar.
        Text(
            modifier = Modifier.padding(end = Dimens.dp8),
            text = progress.toString(),
            style = typography.titleMedium.copy(
                color = colorResource(id = R.color.text_accent)
            )
        )
        // weight(1f) lets the bar take all the width left after the two numbers. The indicator
        // reads the progress lambda when it draws, so the ratio is computed then rather than
        // during composition.
        LinearProgressIndicator(
            color = colorResource(id = R.color.text_cursor),
            progress = { progress.toFloat() / maximum?.toFloat()!! },
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimens.dp8)
        )
        Text(
            text = maximum.toString(),
            style = typography.titleMedium.copy(
                color = colorResource(R.color.text_accent)
            )
        )
    }
}
