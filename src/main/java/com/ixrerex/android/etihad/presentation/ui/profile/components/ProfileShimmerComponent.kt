/*
 * Draws a loading placeholder for the profile screen: a column of grey rounded blocks with a
 * shimmer effect on a white, scrollable background. One shared modifier chain sets up the
 * background, shimmer, padding and scrolling, and each child Box only sets its width, inset,
 * height and colour. The blocks form fixed groups: two short bars, one tall block, then two runs
 * of three medium blocks, with larger spacers between the groups.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.ey.customer.ui.R
import com.valentinilk.shimmer.shimmer
import ey.material.components.ui.theme.Dimens

/**
 * Takes no parameters and keeps no state of its own, so every call draws the same layout. The only
 * remembered value is the scroll state.
 */
@Composable
fun ProfileShimmerComponent() {
    // Order matters here: the white background comes before shimmer, and padding comes before
    // verticalScroll. Because of that, the dp16 padding insets the scrolling viewport instead of
    // scrolling away with the blocks.
    val modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.ey_white), RectangleShape)
        .shimmer()
        .padding(Dimens.dp16)
        .verticalScroll(rememberScrollState())

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box has no content, so heightIn(min) sets its real height (dp30). The horizontal
        // padding comes before background, so the grey bar is inset by dp10 on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dp10)
                .heightIn(min = Dimens.dp30)
                .background(colorResource(id = R.color.ey_grey), RoundedCornerShape(Dimens.dp16))
        )
        // A dp4 gap keeps the two header bars visually grouped. The later dp40 gaps separate whole
        // sections.
        Spacer(modifier = Modifier.height(Dimens.dp4))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dp10)
                .heightIn(min = Dimens.dp30)
                .background(colorResource(id = R.color.ey_grey), RoundedCornerShape(Dimens.dp16))
        )
        Spacer(modifier = Modifier.height(Dimens.dp40))


        // Height comes from Dimens.dp320; with no horizontal inset this block spans the full padded
        // width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.dp320)
                .background(colorResource(id = R.color.ey_grey), RoundedCornerShape(Dimens.dp16))
        )

        Spacer(modifier = Modifier.height(Dimens.dp40))

        // These medium blocks are dp80 tall and have no horizontal inset, so they match the full
        // width of the tall block above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.dp80)
                .background(colorResource(id = R.color.ey_grey), RoundedCornerShape(Dimens.dp16))
        )
        Spacer(modifier = Modifier.height(Dimens.dp8))


        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.dp80)
                .background(colorResource(id = R.color.ey_grey), RoundedCornerShape(Dimens.dp16))
        )
        Spacer(modifier = Modifier.height(Dimens.dp8))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.dp80)
                .background(colorResource(id = R.color.ey_grey), RoundedCornerShape(Dimens.dp16))
        )
        // A dp40 gap splits the six medium blocks into two groups of three, with dp8 between the
        // blocks inside each group.
        Spacer(modifier = Modifier.height(Dimens.dp40))


        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.dp80)
                .background(colorResource(id = R.color.ey_grey), RoundedCornerShape(Dimens.dp16))
        )
        Spacer(modifier = Modifier.height(Dimens.dp8))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.dp80)
                .background(colorResource(id = R.color.ey_grey), RoundedCornerShape(Dimens.dp16))
        )
        Spacer(modifier = Modifier.height(Dimens.dp8))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.dp80)
                .background(colorResource(id = R.color.ey_grey), RoundedCornerShape(Dimens.dp16))
        )
    }
}

/**
 * Renders the placeholder alone in the IDE preview. It needs no arguments because the component
 * takes none.
 */
@Preview
@Composable
private fun ProfileShimmerComponentPreview() {
    ProfileShimmerComponent()
}
