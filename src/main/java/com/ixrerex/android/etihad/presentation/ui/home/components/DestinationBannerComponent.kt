/*
 * Jetpack Compose banner for one deal card: an image with a trip-type and cabin-class tag laid
 * over it, then the city name, then a price line. All shown data comes from the nullable card and
 * the texts map, and every field falls back to empty text when either is missing. Taps on the
 * image hand the same card back through onBannerClick, so the caller decides what happens next.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.home.HomePageDealResponse
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The texts map is read for the keys bannerImageUrl, from, or and miles, and a missing key becomes
 * an empty string. The caller's modifier applies only to the outer Column, so replacing it also
 * drops the default full width and top spacing.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DestinationBannerComponent(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(top = Dimens.bannerSpacing),
    card: HomePageDealResponse.DealsCard?,
    withMiles: Boolean = false,
    texts: Map<String, String>,
    onBannerClick: (HomePageDealResponse.DealsCard?) -> Unit
) {
    // The Column stacks three parts in order: the card with its overlay, the city name, and the
    // price.
    Column(
        modifier = modifier
    ) {
        // The transparent card background lets only the rounded, clipped image show, and the Box
        // places the tag on top of the image.
        EyCard(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.bannerCornerRadius),
            backgroundColor = Color.Transparent,
            content = {
                Box(
                    modifier = Modifier
                ) {
                    // The URL comes from the bannerImageUrl template, passed to
                    // StringExtensions.formatWithArgs with the destination code and the fixed
                    // value 432. Only this image is clickable; the city and price texts are not.
                    // DiskCacheStrategy.NONE keeps the loaded image out of Glide's disk cache, and
                    // ContentScale.Inside shows the whole image without enlarging it.
                    GlideImage(
                        model = StringExtensions.formatWithArgs(
                            texts["bannerImageUrl"].orEmpty(),
                            listOf(card?.destinationCode.orEmpty(), "432")
                        ),
                        contentDescription = "destinationBannerImage",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = Dimens.bannerImageHeight)
                            .clip(RoundedCornerShape(Dimens.bannerCornerRadius))
                            .clickable { onBannerClick(card) },
                        contentScale = ContentScale.Inside,
                        requestBuilderTransform = {
                            it.diskCacheStrategy(DiskCacheStrategy.NONE)
                        }
                    )

                    // The tag is declared after the image, so it is drawn above it at the Box's
                    // top-start corner. For example, tripType "Return" and cabinClass "Economy"
                    // give "Return - Economy", while a null card still shows " - ".
                    FormText(
                        modifier = Modifier
                            .padding(Dimens.bannerCornerRadius)
                            .background(
                                color = colorResource(id = R.color.black_75).copy(alpha = 0.2f),
                                shape = RoundedCornerShape(Dimens.bannerSpacing)
                            )
                            .padding(
                                horizontal = Dimens.bannerSpacing,
                                vertical = Dimens.tagVerticalPadding
                            )
                            .testTag("tripTypeAndCabinClassFieldText"),
                        text = TextType.PlainText("${card?.tripType ?: ""} - ${card?.cabinClass ?: ""}"),
                        color = colorResource(id = R.color.white_100),
                        style = typography.bodyMedium.copy(lineHeight = Dimens.captionLineHeight)
                    )
                }
            }
        )

        // The city name is empty when the card or its cityName is null, but the padding still
        // reserves its space.
        FormText(
            modifier = Modifier
                .padding(
                    start = Dimens.bannerCornerRadius,
                    top = Dimens.bannerSpacing,
                    end = Dimens.bannerCornerRadius
                )
                .testTag("destinationBannerCityNameFieldText"),
            text = TextType.PlainText(card?.cityName.orEmpty()),
            color = colorResource(id = R.color.eyBlack),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.cityNameFontSize,
                fontWeight = FontWeight.SemiBold,
                lineHeight = Dimens.cityNameLineHeight
            )
        )

        // Rebuilt when card, withMiles or texts change. For example, "From" + "AED" + 1200, with miles "or"
        // 50000 "miles", gives "From AED 1200 or 50000 miles".
        val priceText = remember(card, withMiles, texts) {
            // The miles part is appended only when withMiles is true. With a null card and an
            // empty map, the result is just two spaces.
            texts["from"].orEmpty() + " " + (card?.currency ?: "") + " " + (card?.price ?: "") + (if (withMiles) " ${texts["or"].orEmpty()} ${card?.baseMiles ?: ""} ${texts["miles"].orEmpty()}" else "")
        }

        // This text uses the value remembered above, so it is not rebuilt on every recomposition.
        FormText(
            modifier = Modifier
                .padding(
                    horizontal = Dimens.bannerCornerRadius,
                    vertical = Dimens.priceVerticalPadding
                )
                .testTag("priceAndDistanceFieldText"),
            text = TextType.PlainText(priceText),
            color = colorResource(id = R.color.eyBlack),
            style = typography.bodyMedium.copy(lineHeight = Dimens.captionLineHeight)
        )
    }
}

/**
 * The preview passes a null card, an empty map and the default withMiles of false, so it shows the
 * layout with blank text and a bare " - " tag.
 */
@Preview(
    name = "DestinationBannerComponentPreview",
    showBackground = true
)
@Composable
fun DestinationBannerComponentPreview() {
    DestinationBannerComponent(
        card = null,
        texts = HashMap(),
        onBannerClick = { }
    )
}
