package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper.TicketCornerStyle
import com.valentinilk.shimmer.shimmer
import ey.material.components.ui.theme.Dimens

/**
 * Placeholder shown while a boarding pass loads: stacked pieces that together outline one
 * ticket-shaped card.
 */
@Composable
fun BoardingPassShimmer() {
    // shimmer() sits on the outer column, so a single animation sweeps across every nested
    // placeholder.
    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.light_grey),
                shape = RectangleShape
            )
            .fillMaxWidth(1f)
            .padding(Dimens.m)
            .shimmer()
    ) {
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            // Rounds only the top corners; the footer surface rounds only the bottom, so the two
            // close the card's outline.
            Surface(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(60.dp),
                shape = RoundedCornerShape(topStart = Dimens.m, topEnd = Dimens.m),
                color = Color.LightGray,
            ) {}
            // Corner styles go BOTTOM, ALL, TOP so each section meets its neighbour and the
            // dividers between them.
            TicketSectionLayout(
                { shimmerCardContent() },
                TicketCornerStyle.BOTTOM
            )
            TicketDivider(colorResource(id = R.color.light_gray))
            TicketSectionLayout(
                { boardingPassDetailsContent() },
                TicketCornerStyle.ALL
            )
            TicketDivider(colorResource(id = R.color.primary_background))
            TicketSectionLayout(
                { surfaceBackgroundContent() },
                TicketCornerStyle.TOP
            )
            Surface(
                modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(), shape =
                    RoundedCornerShape(
                        bottomStart = Dimens.m,
                        bottomEnd = Dimens.m,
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
