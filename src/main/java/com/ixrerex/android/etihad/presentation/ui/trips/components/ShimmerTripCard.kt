/*
 * Draws a loading skeleton for one trip card: a column of three fixed grey bars with plain gaps
 * between them, animated together by a single shimmer modifier.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import com.valentinilk.shimmer.shimmer
import ey.material.components.ui.theme.Dimens

/**
 * Placeholder of one trip card while the trips load: grey bars where the airline, the cities and
 * the dates stand, under one shimmer.
 */
@Composable
fun ShimmerTripCard() {
    // Padding is applied before shimmer, so the effect covers only the bars inside the padded
    // area; the test tag lets UI tests find the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.dp16)
            .shimmer()
            .testTag("shimmer_trip_card")
    ) {
        // A spacer with a background serves as a grey bar. The outer bars are Dimens.dp96 wide and
        // the middle one spans the full width at Dimens.dp30 tall.
        Spacer(modifier = Modifier.width(Dimens.dp96).height(Dimens.dp16).background(Color.LightGray, RectangleShape))
        // Spacers without a background only add vertical gaps between the bars.
        Spacer(modifier = Modifier.height(Dimens.dp8))
        Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.dp30).background(Color.LightGray, RectangleShape))
        Spacer(modifier = Modifier.height(Dimens.dp8))
        Spacer(modifier = Modifier.width(Dimens.dp96).height(Dimens.dp16).background(Color.LightGray, RectangleShape))
    }
}
