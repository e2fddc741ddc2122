/*
 * Renders a static loading banner: a Column filling the available space, painted with the caller's
 * background, stacks a centred title at the top with a small spinner under it, and no swipe or
 * refresh state is tracked here.
 */
package ey.material.components.presentation.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import ey.material.components.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Text and colours come from the caller; only the spinner colour is fixed by a resource.
 */
@Composable
fun EySwipeRefreshLayout(
    text: String,
    textColor: Color,
    backgroundColor: Color,
) {
    // The plain Box adds no size itself, so the Column's fillMaxSize sets the area that gets the
    // background.
    Box(modifier = Modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter)
                .background(backgroundColor),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The 20 sp size replaces titleLarge's font size but keeps the rest of that style.
            FormText(
                Modifier.padding(top = Dimens.dp10),
                TextType.PlainText(text),
                textColor,
                TextAlign.Center,
                typography.titleLarge.copy(fontSize = Dimens.sp20)
            )
            Spacer(modifier = Modifier.height(Dimens.dp8))
            // Given no progress value, the indicator spins indefinitely.
            CircularProgressIndicator(
                color = colorResource(R.color.swiper_indicator_color),
                modifier = Modifier
                    .background(Color.Transparent)
                    .size(Dimens.dp16),
                strokeWidth = Dimens.dp2
            )
        }
    }
}
