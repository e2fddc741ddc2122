/*
 * Draws a loading placeholder for a banner card: a white rounded column holding three full-width
 * shimmering blocks. The top block stands in for the image, and the two below stand in for the
 * title and subtitle. It takes no data or state, so it can be shown while banner content loads.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import com.valentinilk.shimmer.shimmer
import ey.material.components.ui.theme.Dimens

/**
 * The column's white rounded background sits behind all three blocks. Each block carries its own
 * test tag so UI tests can check every placeholder part separately.
 */
internal val shimmerBannerLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(Dimens.dp16)
            )
            .testTag("bannerShimmerColumnTag"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box has no content, so its height is exactly the Dimens.dp160 minimum.
        // RectangleShape gives the image placeholder square corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.dp160)
                .background(
                    color = colorResource(id = R.color.neutral_200),
                    shape = RectangleShape
                )
                .shimmer()
                .testTag("bannerImageShimmerTag")
        )
        // Padding comes before heightIn and background, so the rounded grey bar is inset on every
        // side. Its outer height is the Dimens.dp30 minimum plus padding above and below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.dp10)
                .heightIn(min = Dimens.dp30)
                .background(
                    color = colorResource(id = R.color.neutral_50),
                    shape = RoundedCornerShape(size = Dimens.dp12)
                )
                .shimmer()
                .testTag("bannerShimmerBelowTitleTag")
        )
        // There is no top padding here, so the gap above this bar is the previous bar's bottom
        // padding alone. The bottom padding keeps the bar off the card's lower edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.dp10,
                    end = Dimens.dp10,
                    bottom = Dimens.dp10
                )
                .heightIn(min = Dimens.dp30)
                .background(
                    color = colorResource(id = R.color.neutral_50),
                    shape = RoundedCornerShape(size = Dimens.dp12)
                )
                .shimmer()
                .testTag("bannerShimmerBelowSubTitleTag")
        )
    }
}
