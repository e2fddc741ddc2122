/*
 * Draws a month label as a header row in a lazy list of trips, in light-blue small title text with
 * start and top padding.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

internal class MonthHeaderItem(private val text: String) {

    /**
     * Content is an extension on LazyItemScope, so it can only be called from inside a lazy list
     * item block. The caller supplies the header text, which the function shows as is.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Only the font size overrides typography.titleMedium. The test tag "text_month" finds headers in UI
        // tests.
        FormText(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .padding(start = Dimens.dp16, top = Dimens.dp10)
                .testTag("text_month"),
            text = TextType.PlainText(text),
            style = typography.titleMedium.copy(fontSize = Dimens.sp12),
            color = colorResource(R.color.text_light_blue)
        )
    }
}
