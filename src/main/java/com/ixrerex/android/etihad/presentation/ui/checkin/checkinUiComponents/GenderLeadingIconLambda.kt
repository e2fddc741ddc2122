/*
 * Composable slot that draws a dark-blue info icon, tagged for tests, in a leading position.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter

internal class GenderLeadingIconLambda(
    private val items: List<Any>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon is drawn only when the list holds two or more items; with zero or one item, the
        // slot emits nothing.
        if (items.size > 1) {
            Icon(
                painter = loadPainter(R.drawable.ic_info),
                contentDescription = "icon",
                modifier = Modifier.testTag("genderLeadingIcon"),
                tint = colorResource(R.color.dark_blue_textview),
            )
        }
    }
}
