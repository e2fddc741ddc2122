/*
 * Shows an image through Glide's Compose loader with a fixed content description, mirrored in
 * right-to-left layouts and cached on disk as the decoded resource. Of the styling arguments, only
 * the modifier and contentScale reach the loader.
 */
package ey.material.components.presentation.atom

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy

// The alignment, alpha and colorFilter arguments are not applied; fixed values are passed on instead.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EyGlideImage(
    model: Any?,
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
) {
    // The flip reads LocalLayoutDirection during composition, so a change of layout direction
    // recomposes and re-flips the image. A 180 degree Y rotation mirrors it left to right.
    GlideImage(
        model = model,
        contentDescription = "stopOverImage",
        // Mirror the image horizontally in right-to-left layouts
        modifier = modifier
            .graphicsLayer(
                rotationY = if (LocalLayoutDirection.current == LayoutDirection.Rtl) 180f else 0f
            ),
        alignment = Alignment.Center,
        contentScale = contentScale,
        alpha = 1.0f,
        colorFilter = null,
    ) {
        // With RESOURCE, Glide's disk cache keeps the decoded result, not the original source
        // data.
        it.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    }
}
