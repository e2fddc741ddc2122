/*
 * Draws a grey, shimmering placeholder in the shape of a boarding pass while real content is not
 * yet shown. BoardingPassShimmer stacks a rounded header strip, three sections built by
 * CutShapeComposable with DottedDivider rows between them, and a rounded footer. Each section's
 * body is one of the composable lambdas defined below, passed in as content together with a
 * TicketCornerStyle. The only runtime input is a remote config flag, which changes how many
 * columns the boarding-group section draws.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ey.common.RemoteConfigManager
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper.TicketCornerStyle
import com.valentinilk.shimmer.shimmer
import ey.material.components.ui.theme.Dimens

@Composable
fun BoardingPassShimmer() {
    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.light_grey),
                shape = RectangleShape
            )
            .fillMaxWidth(1f)
            .padding(Dimens.dp16)
            .shimmer()
    ) {
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            // Header strip 60dp tall with only its top corners rounded, so its flat bottom edge
            // meets the first section below.
            Surface(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(60.dp),
                shape = RoundedCornerShape(topStart = Dimens.dp16, topEnd = Dimens.dp16),
                color = Color.LightGray,
            ) {}
            // The three sections take BOTTOM, ALL and TOP in turn, which matches their places
            // between the solid header above and the solid footer below.
            CutShapeComposable(
                { shimmerCardContent() },
                TicketCornerStyle.BOTTOM
            )
            DottedDivider(colorResource(id = R.color.light_gray))
            CutShapeComposable(
                { boardingPassDetailsContent() },
                TicketCornerStyle.ALL
            )
            // The second divider uses primary_background, while the first uses light_gray.
            DottedDivider(colorResource(id = R.color.primary_background))
            CutShapeComposable(
                { surfaceBackgroundContent() },
                TicketCornerStyle.TOP
            )
            // Footer mirrors the header: only the bottom corners are rounded and the zero top
            // radii keep it flush with the last section; its height wraps shimmerRowContent.
            Surface(
                modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(), shape =
                    RoundedCornerShape(
                        bottomStart = Dimens.dp16,
                        bottomEnd = Dimens.dp16,
                        topStart = 0.dp,
                        topEnd = 0.dp
                    ),
                color = Color.White
            ) {
                shimmerRowContent()
            }
        }
    }
}

internal val emptyContent = @Composable {}

/**
 * First section body: a 60dp-wide bar over a 140dp-wide bar, both 20dp tall with 6dp between them.
 */
internal val shimmerCardContent = @Composable {
    Column(modifier = Modifier
        .padding(16.dp)
    ) {
        Box(
            modifier = Modifier
                .height(20.dp)
                .width(60.dp)
                .background(Color.LightGray, RectangleShape)
        )
        Spacer(modifier = Modifier.height(6.dp))
        Box(
            modifier = Modifier
                .height(20.dp)
                .width(140.dp)
                .background(Color.LightGray, RectangleShape)
        )
    }
}

/**
 * Empty body for the 180dp Surface below, so that Surface draws only its fill.
 */
private val emptyPlaceholderContent = @Composable {}

/**
 * Middle section body with a left column of three 80x40dp blocks and a right column with a 180dp
 * square between two 20dp bars; SpaceBetween pushes the columns to opposite edges. Heights: left
 * is 35+40+20+40+20+40 = 195dp and right is 20+6+180+6+20 = 232dp, so the row's height comes from
 * the right column.
 */
internal val boardingPassDetailsContent = @Composable {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = Dimens.dp12,
                end = Dimens.dp4,
                bottom = Dimens.dp16
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ){
        Column(
            modifier = Modifier.padding(start = Dimens.dp16)
        ) {
            // The 35dp spacer lowers the first left block below the top of the right column.
            Spacer(modifier = Modifier.height(35.dp))
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(80.dp)
                    .background(Color.LightGray, RectangleShape)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(80.dp)
                    .background(Color.LightGray, RectangleShape)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(80.dp)
                    .background(Color.LightGray, RectangleShape)
            )
        }
        Column(
            modifier = Modifier.padding(end = Dimens.dp16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .width(80.dp)
                    .background(Color.LightGray, RoundedCornerShape(4.dp))
            )
            Spacer(modifier = Modifier.height(6.dp))
            // size(180.dp) makes this a 180dp square; the background modifier and the Surface
            // color are both LightGray.
            Surface(
                modifier = Modifier
                    .size(180.dp)
                    .background(Color.LightGray, RoundedCornerShape(4.dp)),
                color = Color.LightGray,
                content = emptyPlaceholderContent
            )
            Spacer(modifier = Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .width(80.dp)
                    .background(Color.LightGray, RoundedCornerShape(4.dp))
            )
        }
    }
}

/**
 * height(IntrinsicSize.Max) gives the row a definite height taken from its tallest child, so the
 * weighted divider boxes have a bounded height.
 */
private val boardingGroupContent = @Composable {
    Row(
        modifier = Modifier
            .padding(horizontal = Dimens.dp16, vertical = Dimens.dp8)
            .height(IntrinsicSize.Max)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One extra column when the boarding group is shown
        val columnCount = if (RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.showBoardingGroup)) 3 else 2
        // Each pass draws a block and then a divider slot, and the block after the loop closes the
        // row, so there are columnCount + 1 blocks and columnCount dividers: 4 and 3 with the flag
        // on, 3 and 2 with it off.
        repeat(columnCount) {
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(80.dp)
                    .background(Color.LightGray, RectangleShape)
            )
            Spacer(modifier = Modifier.width(Dimens.dp10))
            // weight(1f) splits the width left over after blocks and spacers evenly among these
            // boxes, and centering places each divider midway between its neighbours.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                VerticalDividerUI()
            }
            Spacer(modifier = Modifier.width(Dimens.dp10))
        }
        Box(
            modifier = Modifier
               .height(40.dp)
               .width(80.dp)
               .background(Color.LightGray, RectangleShape),
        )
    }
}

/**
 * Third section body, which puts the boarding-group row on the color_shimmer_background fill
 * instead of the white or grey used elsewhere.
 */
internal val surfaceBackgroundContent = @Composable {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(),
        color = colorResource(id = R.color.color_shimmer_background),
        content = boardingGroupContent
    )
}

/**
 * Footer body: an 80dp bar and a 20dp square 4dp apart, centred as one 104dp-wide group.
 */
internal val shimmerRowContent = @Composable {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.dp12, bottom = Dimens.dp8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .height(20.dp)
                .width(80.dp)
                .background(Color.LightGray, RectangleShape)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Box(
            modifier = Modifier
                .height(20.dp)
                .width(20.dp)
                .background(Color.LightGray, RectangleShape)
        )
    }
}
