/*
 * Draws a full-size decorative image anchored to the top of the profile screen, centred in a
 * full-size row and nudged right by Dimens.dp1.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import ey.material.components.ui.theme.Dimens

@Composable
fun ProfileBackgroundComponent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // ContentScale.FillHeight scales the image to the available height and keeps its
            // aspect ratio, so its width may be wider or narrower than the row. The Row's Center
            // arrangement keeps it centred either way, and the test tag lets UI tests find it.
            Image(
                painter = painterResource(id = 2131230927),
                contentDescription = "Facet Lines",
                modifier = Modifier
                    .fillMaxSize()
                    .offset(x = Dimens.dp1)
                    .testTag("facetLines"),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
