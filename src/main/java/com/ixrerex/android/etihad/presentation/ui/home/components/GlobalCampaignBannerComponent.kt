/*
 * Draws one home campaign banner as a tappable card: a cropped image with an optional corner tag,
 * then a heading and a subheading, over a red-to-grey gradient. The corner tag is either a live
 * countdown built from the item's timer start and end times or the item's special tag text, never
 * both. The subheading goes through two compositions: the first lays out the plain text and
 * records its line count in state, and that count then decides whether a line break is appended.
 * Taps anywhere on the gradient column pass the whole item back through onBannerClick.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import android.os.Build
import android.text.Html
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ey.common.EYDateUtils
import com.ey.common.extentions.toDisplayText
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Stateless apart from the remembered subheading state below; everything drawn comes from model,
 * and model is also what the click callback receives.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlobalCampaignBannerComponent(
    modifier: Modifier,
    model: HomePageGlobalBannerResponse.Item,
    onBannerClick: (HomePageGlobalBannerResponse.Item) -> Unit
) {
    // The card itself is transparent, so the rounded gradient drawn on the inner column is the
    // only visible background.
    EyCard(
        modifier = modifier.padding(top = Dimens.dp16),
        shape = RoundedCornerShape(Dimens.dp16),
        backgroundColor = Color.Transparent
    ) {
        // Modifier order matters here: background comes before the bottom padding, so the gradient
        // also fills the padded strip, and clickable comes after it, so the padding is tappable
        // too.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            colorResource(id = R.color.ey_red_10_pencil_led_red),
                            colorResource(id = R.color.grey_4a4a4a)
                        )
                    ),
                    shape = RoundedCornerShape(Dimens.dp16)
                )
                .padding(bottom = Dimens.dp14)
                .clickable {
                    onBannerClick(model)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed 160 dp box overlays the tag at its top end on top of the full-size image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.dp160),
                contentAlignment = Alignment.TopStart
            ) {
                // Uses mobileimage when it is non-null and non-empty, otherwise baseimage as it
                // is, with no further check.
                GlideImage(
                    model = model.mobileimage.takeIf { !it.isNullOrEmpty() } ?: model.baseimage,
                    contentDescription = "destinationBannerImage",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(topStart = Dimens.dp16, topEnd = Dimens.dp16)),
                    contentScale = ContentScale.Crop
                ) {
                    // RESOURCE makes Glide keep the decoded, transformed image on disk rather than
                    // the original download.
                    it.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                }

                // let is called without a safe call, so this block runs even when timerendtime is
                // null; the special-tag branch is reached that way too.
                model.timerendtime.let {
                    // The pattern expects ISO 8601 with milliseconds and an offset, for example
                    // 2030-01-01T10:00:00.000+04:00; a null result skips the timer and falls
                    // through to the special tag.
                    val endDate = EYDateUtils.parseDateWithFallback(
                        model.timerendtime,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH)
                    )

                    // The flag must be exactly true, so null counts as off. If this passes but the
                    // start time is still ahead, neither the timer nor the special tag is shown.
                    if (endDate != null && endDate.after(Date()) && model.showpromotioncountdowntimer == true) {

                        // An empty or null start string leaves startDate null without trying to
                        // parse it.
                        val startDate = model.timerstarttime?.takeIf { it.isNotEmpty() }?.run {
                            EYDateUtils.parseDateWithFallback(
                                this,
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH)
                            )
                        }

                        // The timer shows when there is no start time at all, or when the start
                        // parsed and has already passed; a start string that fails to parse shows
                        // nothing.
                        if (model.timerstarttime.isNullOrEmpty() || startDate?.before(Date()) == true) {
                            // endDate is known to be in the future here, so abs just takes the
                            // gap; for example, an end 90,500 ms away gives 90 seconds, because
                            // integer division drops the remainder.
                            TimerComponent(
                                totalSeconds = abs(endDate.time - System.currentTimeMillis()) / 1000
                            ) { timer ->
                                FormText(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(
                                            horizontal = Dimens.dp16,
                                            vertical = Dimens.dp16
                                        )
                                        .background(
                                            colorResource(id = R.color.orange_D25601),
                                            RoundedCornerShape(Dimens.dp2)
                                        )
                                        .padding(
                                            horizontal = Dimens.dp4,
                                            vertical = Dimens.dp1
                                        )
                                        .testTag("globalBannerTimerFieldText"),
                                    text = TextType.PlainText(timer),
                                    color = colorResource(id = R.color.b),
                                    style = typography.labelMedium.copy(
                                        lineHeight = Dimens.tagLineHeight
                                    )
                                )
                            }
                        }
                    } else if (!model.specialTagText.isNullOrEmpty()) {
                        // Same placement and test tag as the timer: outer padding keeps the pill
                        // 16 dp from the image edges, and the inner padding sits inside the
                        // coloured background.
                        FormText(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    horizontal = Dimens.dp16,
                                    vertical = Dimens.dp16
                                )
                                .background(
                                    colorResource(id = R.color.orange_FF776F),
                                    RoundedCornerShape(Dimens.dp2)
                                )
                                .padding(
                                    horizontal = Dimens.dp4,
                                    vertical = Dimens.dp1
                                )
                                .testTag("globalBannerTimerFieldText"),
                            text = TextType.PlainText(model.specialTagText ?: ""),
                            color = colorResource(id = R.color.b),
                            style = typography.labelMedium.copy(
                                lineHeight = Dimens.tagLineHeight
                            )
                        )
                    }
                }
            }
            // A null heading is shown as an empty line, so the layout keeps its shape.
            FormText(
                modifier = Modifier
                    .padding(start = Dimens.dp16, top = Dimens.dp8, end = Dimens.dp16)
                    .testTag("globalBannerTitleFieldText"),
                text = TextType.PlainText(model.promotionheading ?: ""),
                color = colorResource(id = R.color.b),
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp18,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = Dimens.titleLineHeight
                )
            )

            // This holds the line count from the first layout of the unadjusted subheading. It
            // starts at 0, so the first composition applies neither line adjustment below.
            val maxLines = remember(model.promotionsubheading) {
                // Keyed on the subheading, so a new subheading resets the count and gets measured
                // again.
                mutableIntStateOf(0)
            }
            // Not keyed, but the next statement overwrites it on every composition before the
            // adjustments run.
            val modifiedSubHeading = remember {
                mutableStateOf("")
            }

            // fromHtml strips the markup and toString drops the spans, leaving plain text. API 24
            // and later need the mode flag, while older versions only have the one-argument form.
            modifiedSubHeading.value = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                model.promotionsubheading?:"",
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(model.promotionsubheading?:"")).toString()

            // Kept separately as the source for the adjustments, because modifiedSubHeading is
            // reassigned below.
            val actualSubHeading = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                model.promotionsubheading ?: "",
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(model.promotionsubheading ?: "")).toString()

            // Adjust the trailing line break according to the line count of the first layout
            if (modifiedSubHeading.value.isEmpty()) {
                // A space plus a line break gives the empty subheading a second line, so banners
                // without one keep the same text block height.
                modifiedSubHeading.value = " \n"
            } else {
                // Worked case: "Save 20%" first lays out as one line, so maxLines becomes 1 and
                // the next composition draws it with a trailing line break, filling two lines.
                if (maxLines.intValue == 1) {
                    modifiedSubHeading.value = if (actualSubHeading.trim().equals("\n")) {
                        actualSubHeading.toDisplayText()
                    } else {
                        actualSubHeading.toDisplayText() + "\n"
                    }
                } else if (maxLines.intValue == 2) {
                    modifiedSubHeading.value = if (actualSubHeading.trim().equals("\n")) {
                        actualSubHeading.toDisplayText().drop(1)
                    } else {
                        // A subheading that already measured two lines is only passed through
                        // toDisplayText, with nothing added.
                        actualSubHeading.toDisplayText()
                    }
                }
            }

            // onTextLayout writes only while the count is still 0, so the layout of the adjusted
            // text never overwrites the first measurement and cannot trigger further changes.
            FormText(
                modifier = Modifier
                    .padding(horizontal = Dimens.dp16, vertical = Dimens.dp2)
                    .testTag("priceAndDistanceFieldText"),
                text = TextType.PlainText(modifiedSubHeading.value),
                color = colorResource(id = R.color.b),
                style = typography.bodyMedium.copy(
                    lineHeight = Dimens.subtitleLineHeight
                ),
                maxLines = 2,
                onTextLayout = {
                    if (maxLines.intValue == 0) maxLines.intValue = it.lineCount
                }

            )
        }
    }
}
