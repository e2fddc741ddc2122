/*
 * Shows one ancillary campaign banner as a rounded card holding a gradient column with a
 * fixed-height image loaded by Glide from model.image. The whole column is clickable and hands the
 * same model back to bannerPagerOnClick, which defaults to AncillaryBannerNoOp. The file-level
 * opt-in is needed because GlideImage belongs to Glide's experimental Compose integration.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryBanner

import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens

/**
 * The modifier has no default, so the caller decides size and placement. The card then adds 16dp
 * of top padding to it.
 */
@Composable
fun AncillariesCampaignBannerComponent(
    modifier: Modifier,
    model: AncillaryBanner,
    bannerPagerOnClick: (AncillaryBanner) -> Unit = AncillaryBannerNoOp,
) {
    // The transparent card background lets the inner gradient show through. The 16dp corner radius
    // is repeated on the card, the gradient and the image's top corners so their edges line up.
    EyCard(
        modifier = modifier
            .padding(top = Dimens.dp16)
            .testTag("AncillariesBannerCard"),
        shape = RoundedCornerShape(Dimens.dp16),
        backgroundColor = Color.Transparent
    ) {
        // The gradient runs from sunglow090 to bannerGradientEnd. Because clickable wraps the
        // whole column, a tap anywhere on the banner, image included, reports the model.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            colorResource(R.color.sunglow090),
                            colorResource(R.color.bannerGradientEnd),
                        ),
                    ), shape = RoundedCornerShape(Dimens.dp16)
                )
                .clickable(onClick = { bannerPagerOnClick(model) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            // The fixed 190dp height sets the banner's height, since the image only fills this
            // box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.dp190),
                contentAlignment = Alignment.TopStart
            ) {
                // DiskCacheStrategy.ALL makes Glide keep both the fetched data and the decoded
                // result on disk. Showing the same banner again can then skip the network.
                val diskCacheLambda: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> =
                    { it.diskCacheStrategy(DiskCacheStrategy.ALL) }
                // Crop scales the image to cover the whole box and trims the overflow. Only the
                // top corners are clipped here.
                GlideImage(
                    model = model.image,
                    contentDescription = "destinationBannerImage",
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("AncillariesBannerImage")
                        .clip(
                            RoundedCornerShape(
                                topStart = Dimens.dp16,
                                topEnd = Dimens.dp16
                            )
                        ),
                    contentScale = ContentScale.Crop,
                    requestBuilderTransform = diskCacheLambda,
                )

            }
        }
    }
}
