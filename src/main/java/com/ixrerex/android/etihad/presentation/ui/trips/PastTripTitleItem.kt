/*
 * Draws a section title in a lazy list as small plain text, with start and top padding over a
 * transparent rectangular background.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
internal fun LazyItemScope.PastTripTitleItem(title: String) {
    // The copy keeps every other titleSmall attribute and changes only the font size to
    // Dimens.sp12. The color is resolved from the given resource id when the item is composed.
    FormText(
        modifier = Modifier
            .background(Color.Transparent, RectangleShape)
            .padding(
                start = Dimens.titleStartPadding,
                top = Dimens.titleTopPadding
            ),
        text = TextType.PlainText(title),
        style = typography.titleSmall.copy(fontSize = Dimens.sp12),
        color = colorResource(id = 2131099750)
    )
}
