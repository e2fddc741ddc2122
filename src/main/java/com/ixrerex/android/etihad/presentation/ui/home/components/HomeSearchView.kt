/*
 * Draws the home screen's search entry: a full-width panel in the primary color with rounded
 * bottom corners, holding a card with a single SearchView row. The row shows the view state's
 * whereTo text, and tapping it passes origin fields from the same HomeViewState to onSearchClick.
 * The composable holds no state of its own, so it shows whatever snapshot the caller passes on
 * each recomposition. Each layer (box, card, column) carries a test tag that UI tests use to find
 * it.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens

/**
 * Takes a plain HomeViewState snapshot rather than a flow, so the caller must collect state and
 * recompose this view when it changes.
 */
@Composable
fun HomeSearchView(
    homeViewState: HomeViewState,
    onSearchClick: (String, String, String) -> Unit
) {
    // The background comes before the padding in the modifier chain, so the colored panel covers
    // the padded area. The bottom padding (dp4) is smaller than the top (dp16), which places the
    // card close to the panel's rounded lower edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.colorPrimary),
                RoundedCornerShape(bottomEnd = Dimens.dp16, bottomStart = Dimens.dp16)
            )
            .padding(
                top = Dimens.dp16,
                start = Dimens.dp16,
                end = Dimens.dp16,
                bottom = Dimens.dp4
            )
            .testTag("homeSearchBox"),
        contentAlignment = Alignment.TopStart
    ) {
        EyCard(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("homeSearchCard"),
            shape = RoundedCornerShape(Dimens.dp12),
        ) {
            // animateContentSize is applied before the padding, so it measures the padded content
            // and animates the whole column when the row's size changes.
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .padding(horizontal = Dimens.dp16, vertical = Dimens.dp4)
                    .testTag("homeSearchColumn"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first argument is the text shown in the row. The trailing lambda is the
                // click handler.
                SearchView(
                    homeViewState.whereTo,
                    colorResource(id = R.color.text_white),
                    R.drawable.ic_plane_departure,
                    0,
                    colorResource(id = R.color.text_grey),
                    Color.Transparent
                ) {
                    // The origin is passed on as its city and airport code (the pair the deep link
                    // sets), not whereTo, which serves just as the displayed text. The third
                    // argument is always an empty string here.
                    onSearchClick(homeViewState.flyingFrom, homeViewState.airportCode, "")
                }
            }
        }
    }
}
