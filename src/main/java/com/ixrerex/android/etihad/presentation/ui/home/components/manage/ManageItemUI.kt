/*
 * Renders one tappable row for a smart recommendation, with a category icon, a localized title, a
 * description line and a trailing chevron. The title is chosen directly from item.category during
 * composition. The icon and description come from remembered state that a LaunchedEffect fills by
 * matching nbaKey against the CategoryType values. A tap formats deeplinkUrl with the string
 * returned by onClick and opens the result in EyWebViewActivity. Until the effect first runs, the
 * row shows the baggage icon and an empty description.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components.manage

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import com.ey.common.extentions.formatWithArgs
import com.ey.model.feature.home.CategoryType
import com.ey.model.feature.home.SmartRecommendation
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import timber.log.Timber

/**
 * onClick is not a plain callback: it is invoked only on a tap when deeplinkUrl is non-empty, and
 * its returned string becomes the single argument passed to formatWithArgs on that URL.
 */
@Composable
fun ManageItemUI(
    item: SmartRecommendation,
    texts: Map<String, String>,
    onClick: () -> String,
) {
    // These initial values match the baggage fallback, so the first frame already shows the
    // baggage icon. The state is remembered without keys; the LaunchedEffect below overwrites it
    // whenever the item or texts change.
    var imageResState by remember { mutableIntStateOf(R.drawable.ic_ancillary_baggage) }
    var descriptionState by remember { mutableStateOf("") }
    var categoryState by remember { mutableStateOf(CategoryType.ANCILLARY_BAGGAGE) }
    val context = LocalContext.current

    // Matching is exact and case-sensitive. For example, a category of "seat" in lowercase falls
    // through to else and is shown unchanged. A null category gives an empty title. Each text is
    // looked up in texts and falls back to the English literal when the key is absent.
    val titleText =
        when (item.category) {
            "Baggage" -> texts["baggage"] ?: "Baggage"
            "Seat" -> texts["seat"] ?: "Seat"
            "Upgrade" -> texts["upgrade"] ?: "Upgrade"
            "Priority" -> texts["priority_access"] ?: "Priority Access"
            "Lounge" -> texts["lounge_access"] ?: "Lounge access"
            "Buy miles" -> texts["buy_miles"] ?: "Buy miles"
            else -> item.category ?: ""
        }

    // Resolves the category from the recommendation's NBA key and loads its icon and description.
    LaunchedEffect(item, texts) {
        // firstOrNull walks CategoryType.entries in declaration order and takes the first entry
        // whose value occurs as a substring of nbaKey. When nbaKey contains more than one value,
        // the earlier-declared entry wins. A null nbaKey, or one with no match, resolves to
        // ANCILLARY_BAGGAGE.
        categoryState =
            CategoryType.entries.firstOrNull { item.nbaKey?.contains(it.value) == true }
                ?: CategoryType.ANCILLARY_BAGGAGE

        // Each branch pairs a drawable with already-resolved text from texts, using an empty
        // string when the key is absent. The else branch catches any entry not named below and
        // renders it exactly like baggage.
        val resource =
            when (categoryState) {
                CategoryType.ANCILLARY_SEAT -> {
                    CategoryResource(
                        R.drawable.ic_ancillary_seat,
                        texts["seats_description"] ?: "",
                    )
                }
                CategoryType.ANCILLARY_UPGRADE -> {
                    CategoryResource(
                        R.drawable.ic_ancillary_upgrade,
                        texts["upGrade_description"] ?: "",
                    )
                }
                CategoryType.ANCILLARY_PRIORITY -> {
                    CategoryResource(
                        R.drawable.ic_ancillary_priority_access,
                        texts["priority_description"] ?: "",
                    )
                }
                CategoryType.ANCILLARY_LOUNGE -> {
                    CategoryResource(
                        R.drawable.ic_ancillary_lounge,
                        texts["lounge_description"] ?: "",
                    )
                }
                CategoryType.ANCILLARY_BUY_MILES -> {
                    CategoryResource(
                        R.drawable.ic_ancillary_meal,
                        texts["complimentary_meals_description"] ?: "",
                    )
                }
                CategoryType.ANCILLARY_BAGGAGE -> {
                    CategoryResource(
                        R.drawable.ic_ancillary_baggage,
                        texts["baggage_description"] ?: "",
                    )
                }
                else -> {
                    CategoryResource(
                        R.drawable.ic_ancillary_baggage,
                        texts["baggage_description"] ?: "",
                    )
                }
            }

        // The effect is keyed on the item and texts map, so a new item or texts map recomputes
        // the icon and description.
        imageResState = resource.imageId
        // Despite its name, descriptionKey holds the resolved description text rather than a key,
        // so it is displayed as is.
        descriptionState = resource.descriptionKey
    }

    // Giving Surface an onClick makes the whole fixed-height row the tap target.
    Surface(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(Dimens.dp70),
        content = {
            Row(
                modifier = Modifier.padding(horizontal = Dimens.dp16),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Image(
                    painter = painterResource(imageResState),
                    contentDescription = "Category Image",
                    modifier = Modifier.size(Dimens.dp24).testTag("Category Image"),
                )

                // weight(1f) gives the text column all the width left over by the icon, so the
                // chevron stays pinned at the end.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(start = Dimens.dp16).weight(1f),
                ) {
                    // The test tag uses the raw category, not the localized title, so tests find
                    // the row the same way in every language.
                    FormText(
                        modifier = Modifier.padding(bottom = Dimens.dp4).testTag(item.category ?: "Category"),
                        text = TextType.PlainText(titleText),
                        color = colorResource(R.color.text_color_primary),
                        style =
                            typography.labelMedium.copy(
                                fontSize = Dimens.sp14,
                                fontWeight = FontWeight.W500,
                            ),
                    )
                    Spacer(modifier = Modifier.height(Dimens.dp2))
                    // This test tag equals the displayed description, so it changes with the texts
                    // map and is empty before the effect runs.
                    FormText(
                        text = TextType.PlainText(descriptionState),
                        color = colorResource(R.color.text_color_light_gray),
                        style =
                            typography.labelMedium.copy(
                                fontSize = Dimens.sp12,
                                fontWeight = FontWeight.Light,
                            ),
                        modifier = Modifier.testTag(descriptionState),
                    )
                }

                Icon(
                    painter = loadPainter(ey.material.components.R.drawable.ic_material_keyboard_arrow_right),
                    contentDescription = "icon",
                    tint = colorResource(R.color.text_color_light_gray),
                    modifier = Modifier.testTag("chevronIcon"),
                )
            }
        },
        onClick = {
            if (item.deeplinkUrl?.isNotEmpty() == true) {
                // onClick() is called anew on every tap, and its result is wrapped in a
                // one-element list for formatWithArgs.
                val deeplinkUrl =
                    item.deeplinkUrl?.formatWithArgs(
                        listOf(onClick()),
                    )
                // The formatted URL is passed to the web view activity through the intent extras
                // under "WV_REQ_URL".
                val urlData = bundleOf("WV_REQ_URL" to deeplinkUrl)
                // The log shows the unformatted template, not the URL after onClick's value has
                // been applied.
                Timber.d("Calling - Deeplink URL: ${item.deeplinkUrl}")
                // The activity is started from the composition's LocalContext. When deeplinkUrl is
                // null or empty, the tap does nothing.
                context.startActivity(
                    Intent(
                        context,
                        EyWebViewActivity::class.java,
                    ).putExtras(urlData),
                )
            }
        },
        color = colorResource(R.color.card_background_color),
    )
}
