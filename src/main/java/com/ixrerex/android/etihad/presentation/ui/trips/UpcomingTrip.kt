package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.trips.components.ShimmerTripCard
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens

/**
 * One shared lambda, so every placeholder card shows the same ShimmerTripCard.
 */
val shimmerLambda: @Composable () -> Unit = { ShimmerTripCard() }

/**
 * The Int index is ignored, so every item is identical. 8 dp vertical padding on each item leaves
 * 16 dp between neighbouring cards.
 */
val tripCardLambda: @Composable LazyItemScope.(Int) -> Unit = {
    EyCard(
        modifier = Modifier.padding(vertical = 8.dp),
        padding = Dimens.dp8,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = R.color.color_default_black_5),
        content = shimmerLambda,
    )
}
