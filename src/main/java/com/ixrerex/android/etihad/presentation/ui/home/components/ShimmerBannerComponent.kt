/*
 * Draws a loading placeholder for a home banner as grey shimmering blocks. A column stacks an
 * optional title bar and subtitle bar above a card-shaped block at least the banner height tall.
 * The title and subtitle appear only for the destination banner type. Every block uses the same
 * grey colour resource and has its own test tag.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.cache.roomdb.util.HomeBannerType
import com.ixrerex.android.etihad.R
import com.valentinilk.shimmer.shimmer
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens

@Composable
fun ShimmerBannerComponent(homeBannerType: HomeBannerType) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only DESTINATION_BANNER gets the title and subtitle bars; every other type shows just
        // the card. On an enum, equals compares identity.
        if (homeBannerType.equals(HomeBannerType.DESTINATION_BANNER)) {
            // The grey background is chained after shimmer below, so the shimmer effect covers the
            // fill.
            val titleModifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.defaultPadding,
                        top = Dimens.defaultPadding,
                        end = Dimens.defaultPadding,
                        bottom = Dimens.titlePaddingBottom
                    )
                    .heightIn(min = Dimens.shimmerTextHeight)
                    .shimmer()
            Box(
                modifier = titleModifier.background(
                    color = colorResource(id = R.color.color_E5E7E8),
                    shape = RoundedCornerShape(Dimens.shimmerCornerRadius)
                ).testTag("bannerShimmerTitleTag")
            )
            // There is no top padding, so the title's bottom padding alone sets the gap between
            // the two bars.
            val subtitleModifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.defaultPadding,
                        end = Dimens.defaultPadding,
                        bottom = Dimens.subtitlePaddingBottom
                    )
                    .heightIn(min = Dimens.shimmerTextHeight)
                    .shimmer()
            Box(
                modifier = subtitleModifier.background(
                    color = colorResource(id = R.color.color_E5E7E8),
                    shape = RoundedCornerShape(Dimens.shimmerCornerRadius)
                ).testTag("bannerShimmerSubTitleTag")
            )
        }
        // The card's content is empty, so its minimum height and grey fill alone form the
        // placeholder. Because heightIn comes before padding, the minimum height includes the
        // padding.
        EyCard(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.bannerHeight)
                .padding(Dimens.defaultPadding)
                .shimmer()
                .testTag("bannerShimmerCardTag"),
            backgroundColor = colorResource(id = R.color.color_E5E7E8),
            shape = RoundedCornerShape(Dimens.defaultPadding),
        ) { }
    }
}
