/*
 * Draws a tappable promo banner: a white rounded card holds a fixed-height box with a cropped
 * background image and a title and subtitle laid over its left part. Taps anywhere on the box go
 * to onBannerClick.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.atom.EyGlideImage
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun StopOverBannerComponent(
    modifier: Modifier,
    title: String,
    subtitle: String,
    imageUrl: String,
    onBannerClick: () -> Unit
) {
    // The card, box, image, column and spacer all build on this value, so each starts from a
    // full-width constraint. Modifier chains are immutable, so what one child adds does not reach
    // the others.
    val bannerModifier = Modifier.fillMaxWidth()
    EyCard(
        bannerModifier
            .padding(vertical = Dimens.dp16),
        backgroundColor = Color.White,
        shape = RoundedCornerShape(Dimens.dp16)
    ) {

        // Box stacks its children in order, so the image is drawn first and the row of text on top
        // of it.
        Box(
            modifier = bannerModifier
                .fillMaxWidth()
                .height(Dimens.dp100)
                .padding(horizontal = Dimens.dp16)
                .clickable { onBannerClick() }
        ) {

            // Crop scaling fills the box while keeping the image's aspect ratio and cuts off what
            // overflows around the centre. The clip rounds its corners to match the card.
            EyGlideImage(
                model = imageUrl,
                modifier = bannerModifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(Dimens.dp16)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                0f,
                null
            )

            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 0.7 and 0.3 split the row's width. On a 300 dp row the text gets 210 dp
                // and the spacer 90 dp, leaving the right part of the image uncovered.
                Column(
                    modifier = bannerModifier
                        .weight(0.7f)
                        .padding(horizontal = Dimens.dp16, vertical = Dimens.dp16),
                    horizontalAlignment = Alignment.Start
                ) {
                    FormText(
                        modifier = Modifier
                            .padding(end = Dimens.dp8)
                            .testTag("stopOverBannerTitleFieldText"),
                        text = TextType.PlainText(title),
                        color = colorResource(id = R.color.pinned_7f06039b),
                        style = typography.bodyLarge.copy(
                            fontSize = Dimens.sp18,
                            fontWeight = FontWeight.Bold,
                            lineHeight = Dimens.sp24
                        )
                    )
                    // Longer subtitles stop after two lines, which keeps the text inside the box's
                    // fixed height.
                    FormText(
                        modifier = Modifier
                            .padding(vertical = Dimens.dp2)
                            .testTag("stopOverBannerSubTitleFieldText"),
                        text = TextType.PlainText(subtitle),
                        style = typography.bodyLarge.copy(
                            lineHeight = Dimens.sp19
                        ),
                        color = colorResource(id = R.color.pinned_7f06039b),
                        maxLines = 2
                    )

                }
                Spacer(modifier = bannerModifier.weight(0.3f))

            }
        }
    }
}
