/*
 * Draws the loyalty membership card and turns it over once when it first appears.
 * EtihadGuestCardWithFlip animates a Y-axis rotation from 0 to 180 degrees and swaps which tier
 * EtihadGuestCard renders at the halfway point, so the card seems to change from the previous tier
 * to the current one. EtihadGuestCard sizes itself from the screen width and loads a tier-specific
 * background through Glide, with a bundled drawable as fallback. It overlays the tier label,
 * holder name, membership number and expiry as text tinted per tier. Labels and the name are
 * filled in by a launched effect, so the first composition shows no name and an empty tier label.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.loyalty.components

import android.graphics.drawable.Drawable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ey.common.extentions.replacePlaceholders
import com.ey.common.extentions.toTitleCase
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.profile.TierProgressState
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlin.math.roundToInt

@Composable
fun EtihadGuestCardWithFlip(
    resourceKit: ResourceKit,
    tierProgressState: TierProgressState
) {
    // Starts false and is set true exactly once by the effect below, so the flip runs on entry and
    // never reverses on its own.
    var isFlipped by remember { mutableStateOf(false) }

    // Animates between 0 and 180 over 600 ms; every frame recomposes this function with the new
    // angle, which drives both the transform and the face choice below.
    val rotation by animateFloatAsState(
        targetValue = if (isFlipped) 180f else 0f,
        animationSpec = tween(
            durationMillis = 600
        ), label = "Flip animation"
    )


    // Keyed on Unit, so it fires only on first entry into composition; leaving and re-entering
    // composition resets the state and replays the flip.
    LaunchedEffect(Unit) {
        isFlipped = true
    }

    Box(
        modifier = Modifier
            .graphicsLayer {
                rotationY = rotation
                // Camera distance is scaled by screen density so the perspective distortion of the
                // turn looks similar on different displays.
                cameraDistance = 12f * density
                // Mirror the back half of the turn so the card content is not shown reversed
                scaleX = if (rotation > 90f) -1f else 1f
            },
        contentAlignment = Alignment.Center
    ) {
        // The previous tier is shown until the card has turned halfway, then the current tier
        if (rotation <= 90f) {
            EtihadGuestCard(resourceKit, flipped = true, tierProgressState = tierProgressState)
        } else {
            EtihadGuestCard(resourceKit, flipped = false, tierProgressState = tierProgressState)
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EtihadGuestCard(
    resourceKit: ResourceKit,
    modifier: Modifier = Modifier,
    flipped: Boolean,
    tierProgressState: TierProgressState
) {
    // Both values stay null until the effect below has run, and the text rows check for that
    // before drawing.
    var cardName by remember { mutableStateOf<String?>(null) }
    var tierMap by remember { mutableStateOf<Map<String, String>?>(null) }

    // Reruns whenever a tierProgressState that is not equal to the last one arrives, rebuilding
    // the labels and the name.
    LaunchedEffect(Unit, tierProgressState) {
        // Missing labels become empty strings, so a tier without a label renders as blank text
        // rather than failing.
        tierMap = mapOf(
            "profile_tier_silver" to (resourceKit.getLabel("profile_tier_silver") ?: ""),
            "profile_tier_emerald" to (resourceKit.getLabel("profile_tier_emerald")
                ?: ""),
            "profile_tier_gold" to (resourceKit.getLabel("profile_tier_gold") ?: ""),
            "profile_tier_platinum" to (resourceKit.getLabel("profile_tier_platinum")
                ?: ""),
            "profile_tier_bronze" to (resourceKit.getLabel("profile_tier_bronze") ?: ""),
            "profile_tier_exclusive" to (resourceKit.getLabel("profile_tier_exclusive")
                ?: ""),
            "tier_expires" to (resourceKit.getLabel("tier_expires") ?: "")
        )

        // Strips the greeting label from the first name ignoring case, then joins first and last
        // name with one space. For example, "Hi, anna" with label "Hi," becomes "anna", and a last
        // name of "lee" gives "anna lee". The space is always inserted, so a null first name
        // leaves a leading space.
        cardName =
            "${
                tierProgressState.firstName?.replace(
                    (resourceKit.getLabel("hi_with_comma")
                        ?: ""), "", true
                )?.trim() ?: ""
            } ${tierProgressState.lastName ?: ""}"

        cardName = cardName?.toTitleCase() ?: ""
    }

    // The back face (flipped true) shows the previous tier and the front shows the current one.
    // Every tier-dependent choice below reads this value.
    val tiername = if (flipped) tierProgressState.previousTier else tierProgressState.currentTier

    // Matching is exact and case-sensitive; any other tier name, or null, gets white text.
    val colorResId = when (tiername) {
        "Silver" -> R.color.cardColorSilver
        "Emerald", "Bronze" ->  R.color.cardSameColorOfEmerald
        else -> R.color.colorWhite
    }

    // Card width is a fixed fraction of the screen width in dp. For example, 411 dp × 0.6719577 ≈
    // 276.2 rounds to 276 dp, and the aspect ratio then makes the height about 276 / 0.6791444 ≈
    // 406 dp.
    val screenWidthDp =
        LocalConfiguration.current.screenWidthDp.times(0.6719577f).roundToInt()

    BoxWithConstraints(
        modifier = Modifier
            .width(screenWidthDp.dp)
            .aspectRatio(0.6791444f)
            .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            .testTag("eyg_card_box")
    ) {

        val density = LocalDensity.current
        // Pixel bounds of the card from BoxWithConstraints; every inset below is a fraction of
        // these.
        val width = constraints.maxWidth.toFloat()
        val height = constraints.maxHeight.toFloat()
        val imageurl =
            resourceKit.getBuildConfigValue("LOYALITY_CARD_IMAGE_URL")

        // The lowercased tier name is passed to replacePlaceholders on the configured URL. A
        // missing URL yields an empty string, which selects the bundled drawable.
        val replacedUrl = run {
            val tier = tiername?.lowercase() ?: ""
            imageurl?.replacePlaceholders(
                listOf(tier)
            ) ?: ""
        }
        val myImage = if (replacedUrl.isNotEmpty()) {
            replacedUrl
        } else {
            R.drawable.loyality_card_bg
        }
        // Set true by the Glide failure callback and false on success, so it records whether the
        // last load failed.
        var isImageLoading by remember { mutableStateOf(false) }
        // The wider inset is used whenever the bundled background is shown, either because there
        // is no URL or because loading failed. For example, on a 828 px wide card, 0.156 gives
        // about 129 px of padding and 0.105 about 87 px.
        val horizontalPaddingModifier =
            if (isImageLoading || replacedUrl.isEmpty()) {
                0.156f
            } else {
                0.105f
            }

        val start = with(density) { (width * horizontalPaddingModifier).toDp() }
        // Top gap is 28% of the card height and bottom gap is 38.5%; for a 1219 px tall card that
        // is about 341 px and 469 px.
        val top = with(density) { (0.28f * height).toDp() }
        val bottom = with(density) { (height * 0.385f).toDp() }

        // Clears any failure left over from the previous model when the tier, and so the URL,
        // changes.
        LaunchedEffect(myImage) {
            isImageLoading = false
        }
        Box(
            modifier = modifier.matchParentSize().testTag("eyg_card_background"),
            contentAlignment = Alignment.Center
        ) {
            // The placeholder and the error image are the same bundled drawable, so the card never
            // shows an empty background while loading or after a failure.
            GlideImage(
                model = myImage,
                contentDescription = "Background Image",
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("background_image"),
                contentScale = ContentScale.Crop,
                requestBuilderTransform = { requestBuilder ->
                    requestBuilder.apply(RequestOptions().placeholder(R.drawable.loyality_card_bg).error(R.drawable.loyality_card_bg))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide continue with its default handling,
                                // which shows the error drawable.
                                isImageLoading = true
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                isImageLoading = false
                                return false
                            }
                        })
                }
            )
        }
        // Foreground text is a separate layer stacked over the background box; both use
        // matchParentSize so they share the card bounds.
        Box(
            modifier = modifier.matchParentSize(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = start)
                    .testTag("eyg_card_foreground"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(top))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val tier = tiername
                    if (!tier.isNullOrEmpty()) {
                        FormText(
                            modifier = Modifier
                                .testTag("tierName")
                                .padding(bottom = Dimens.textBottomPadding),
                            text = TextType.PlainText(tierMap?.get("profile_tier_${tier.lowercase()}") ?: ""),
                            color = colorResource(colorResId),
                            style = typography.bodySmall.copy(
                                fontSize = Dimens.tierNameTextSize,
                                fontWeight = FontWeight.W500
                            )
                        )
                    }
                    if (!cardName.isNullOrEmpty()) {
                        FormText(
                            modifier = Modifier.testTag("fullName"),
                            text = TextType.PlainText(cardName ?: ""),
                            color = colorResource(colorResId),
                            style = typography.bodySmall.copy(
                                fontSize = Dimens.cardTextSize,
                                fontWeight = FontWeight.Medium,
                                lineHeight = Dimens.fullNameLineHeight
                            )
                        )
                    }
                }
                // Takes up all the leftover height so the number and expiry row sits just above
                // the bottom gap.
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom =  Dimens.cardBottomPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val eygNumber = tierProgressState.tierEYGNumber
                        if (!eygNumber.isNullOrEmpty()) {
                            FormText(
                                modifier = Modifier
                                    .testTag("tierEYGNumber")
                                    .padding(bottom = Dimens.textBottomPadding),
                                text = TextType.PlainText(eygNumber.chunked(4).joinToString(" ")),
                                color = colorResource(colorResId),
                                style = typography.bodySmall.copy(
                                    fontSize = Dimens.cardTextSize,
                                    fontWeight = FontWeight.W500
                                )
                            )
                        }


                        val expiryDate = tierProgressState.expiryDate
                        // Bronze and Exclusive cards never show an expiry, even when a date is
                        // present.
                        if (!expiryDate.isNullOrEmpty() && tiername != "Bronze" && tiername != "Exclusive") {
                            FormText(
                                modifier = Modifier
                                    .testTag("tierExpires")
                                    .padding(bottom = Dimens.textBottomPadding),
                                text = TextType.PlainText(tierMap?.get("tier_expires") ?: ""),
                                color = colorResource(colorResId),
                                style = typography.bodySmall.copy(
                                    fontSize = Dimens.cardTextSize,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Start
                                )
                            )
                            FormText(
                                modifier = Modifier.testTag("tierExpiryDate"),
                                text = TextType.PlainText(expiryDate),
                                color = colorResource(colorResId),
                                style = typography.bodySmall.copy(
                                    fontSize = Dimens.cardTextSize,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Start
                                )
                            )
                        } else {
                            // Reserves a fixed height in place of the two expiry lines so the row
                            // keeps its layout when there is no expiry.
                            Spacer(modifier = Modifier.height(Dimens.expiryPlaceholderHeight))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(bottom))
            }
        }
    }
}
