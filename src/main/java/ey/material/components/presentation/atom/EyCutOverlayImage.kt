@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package ey.material.components.presentation.atom

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.integration.compose.GlideImage
import ey.material.components.R
import ey.material.components.ui.theme.Dimens

/**
 * Cut overlay image composable component
 * Represents a network image UI component with a drawable drawn over it
 * Note => desired drawable should be chosen according to the right of your project drawables/resources
 *
 * @param modifier Modifier for applying custom modifications
 * @param size Height to be applied to the image
 * @param resId Image resource id from your project
 * @param imageUrl Network url for the image
 */
@Composable
fun EyCutOverlayImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    size: Dp,
    @DrawableRes resId: Int = R.drawable.image_cut_overlay // provide your own image
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(size)
            .background(Color.Gray, RectangleShape)
    ) {
        // Fills the box and is cropped to it: width from the parent, height from size. Wherever
        // nothing is drawn, the box background shows through.
        GlideImage(
            model = imageUrl,
            contentDescription = "cardImage",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Drawn after the network image, so it sits on top, pinned to the bottom edge. Inside
        // never enlarges the drawable, so one narrower than the box leaves the photo visible at
        // its sides, and one taller than size is shrunk to fit.
        Image(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.Inside
        )
    }
}

@Preview(
    name = "pr-ancillary-card-image",
    group = "ancillary card image",
    showBackground = true,
    backgroundColor = 0xFFFFE2B6
)
@Composable
fun PreviewAncillaryCardImage() {
    // Here size gives a full-width strip only 24 dp tall.
    EyCutOverlayImage(
        imageUrl = "https://media.example/cloud/2023/11/07/terminal-lounge-1000x667.jpg",
        size = Dimens.dp24,
        resId = R.drawable.image_cut_overlay
    )
}
