/*
 * Draws a loading placeholder of three grey skeleton rows that sweep under the shimmer effect from
 * the shimmer library. Shimmer is applied once on the outer Column, so all rows animate together
 * in one pass. Each row puts a square block on the left and two stacked bars of different widths
 * on the right. It takes no parameters and holds no state.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components.manage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.valentinilk.shimmer.shimmer
import ey.material.components.ui.theme.Dimens

@Composable
fun ShimmerManageTrip(){
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .shimmer()
            .padding(horizontal = Dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row count is fixed at three and does not depend on any data.
        repeat(3){
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.dp80)
                    .background(color = Color.Transparent, shape = RectangleShape)
                    .padding(horizontal = Dimens.dp8),
                verticalAlignment = Alignment.Top
            ) {
                // CenterVertically overrides the Row's Top alignment, so the square sits centred
                // in the 80dp row.
                Box(
                    modifier = Modifier.size(Dimens.dp40)
                        .align(Alignment.CenterVertically)
                        .background(color = Color.LightGray, shape = RectangleShape),
                )

                Spacer(modifier = Modifier.width(Dimens.dp16))
                // weight(1f) gives this Column the width left after the square and spacer.
                // fillMaxSize stretches it to the full row height, so SpaceBetween pushes one bar
                // to the top and the other to the bottom.
                Column (
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .fillMaxSize(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // At 0.6 of the width, this bar is shorter than the full-width bar below it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 0.6f)
                            .height(Dimens.dp12)
                            .background(color = Color.LightGray, shape = RectangleShape)
                    )
                    // Under SpaceBetween, this only guarantees a minimum 8dp gap if the rows ever
                    // get shorter.
                    Spacer(modifier = Modifier.height(Dimens.dp8))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(Dimens.dp16)
                            .background(color = Color.LightGray, shape = RectangleShape)
                    )
                }
            }
        }
    }
}

/**
 * Private preview used only for rendering in the IDE.
 */
@Preview
@Composable
private fun ShimmerManageTripPreview() {
    ShimmerManageTrip()
}
