/*
 * Shows a bottom sheet that presents a stopover campaign as a header, a wide image, a title and a
 * description. On first composition a LaunchedEffect builds label keys from the campaign type,
 * resolves them through ResourceKit and fills the image URL template from a build config value. It
 * stores the four strings in a remembered map that the sheet content reads. Until that map is set,
 * every text and the image model fall back to empty strings. The sheet is drawn only while the
 * given SheetState is visible, and a dismiss request is passed on to onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package com.ixrerex.android.etihad.presentation.ui.search.components.stopover

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import com.bumptech.glide.integration.compose.GlideImage
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.search.enums.CampaignType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EYBottomSheet
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Appearance is driven by the caller's sheetState: this composable never shows or hides the sheet
 * itself, it only reacts to isVisible.
 */
@Composable
fun StopOverMoreBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    resourceKit: ResourceKit,
    flag: Boolean,
    type: CampaignType
) {
    // Starts as null so the content can tell "not loaded yet"; every read uses
    // ?.get(...).orEmpty(), so the first frames render blank text rather than failing.
    val dataMap = remember {
        mutableStateOf<Map<String, String>?>(null)
    }

    // Keyed on Unit, so the lookup runs once when this composable enters composition; a later
    // change to type or resourceKit does not reload the labels.
    LaunchedEffect(Unit) {
        // The key suffix is the lowercased campaign type, so a type() of "ABC" gives the key
        // "stopover_popup_title_abc"; the header and description keys follow the same pattern.
        val stopOverPopupTitle = "stopover_popup_title_" + type.type().lowercase()
        val stopOverPopupDescription = "stopover_popup_description_" + type.type().lowercase()
        val stopOverHeader = "stopover_popup_header_" + type.type().lowercase()
        val title = resourceKit.getLabel(stopOverPopupTitle).orEmpty()
        val description = resourceKit.getLabel(stopOverPopupDescription).orEmpty()
        val header = resourceKit.getLabel(stopOverHeader).orEmpty()
        // When the build config value is absent, the URL is an empty string. Otherwise the
        // template is formatted with the type's imageUrlName as its only argument.
        val imageurl = resourceKit.getBuildConfigValue("STOP_OVER_IMAGE_URL")?.let {
            StringExtensions.formatWith(it, listOf(type.imageUrlName()))
        }.orEmpty()

        // Assigns the whole map at once, so all four values change together in a single state
        // update and the content recomposes with a complete set.
        dataMap.value = mapOf(
            "stopover_popup_title" to title,
            "stopover_popup_description" to description,
            "stopover_popup_header" to header,
            "stop_over_image_url" to imageurl,
        )
    }
  
    Column(
        modifier = Modifier.testTag("columnScreenSheetComponent")
    ) {
    // When the sheet state is not visible, the outer Column stays empty and no sheet is composed.
    if (sheetState.isVisible) {
        EYBottomSheet(
            Modifier
                .padding(
                    horizontal = Dimens.dp6
                )
                .testTag("eyBottomSheet"),
            sheetState = sheetState,
            onDismissRequest = { onDismiss() },
            contentColor = Color.White,
            containerColor = Color.Black
        ) {
            Column(
                modifier = Modifier.padding(Dimens.dp14)
            ) {
                // Header line, with normal weight at 16sp, placed above the image.
                FormText(
                    modifier = Modifier.padding(
                        horizontal = Dimens.dp10,
                        vertical = Dimens.dp8
                    ),
                    text = TextType.PlainText(text = dataMap.value?.get("stopover_popup_header").orEmpty()),
                    color = colorResource(R.color.black_time),
                    style = typography.bodyMedium.copy(
                        fontSize =   Dimens.sp16,
                        fontWeight = FontWeight.Normal,
                        lineHeight = Dimens.sp21,
                        )
                )
                // aspectRatio fixes the height from the width at 16:9, so a 320dp wide sheet gives
                // a 180dp tall image. Crop fills that box, and only the top corners are rounded.
                GlideImage(
                    model = dataMap.value?.get("stop_over_image_url").orEmpty(),
                    contentDescription = "Airline Image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7777778f)
                        .clip(
                            RoundedCornerShape(
                                topStart = Dimens.dp10,
                                topEnd = Dimens.dp10
                            )
                        ),
                    contentScale = ContentScale.Crop,
                )
                // Title in semibold at 16sp, directly below the image.
                FormText(
                    modifier = Modifier.padding(
                        horizontal = Dimens.dp8,
                        vertical = Dimens.dp6
                    ),
                    text = TextType.PlainText(text =  dataMap.value?.get("stopover_popup_title").orEmpty()),
                    color = colorResource(R.color.black_time),
                    style = typography.bodyMedium.copy(
                        fontSize =   Dimens.sp16,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = Dimens.sp21,
                    )
                )
                // Description uses the smaller body style at 14sp with medium weight, so it reads
                // as secondary to the title.
                FormText(
                    modifier = Modifier.padding(
                        horizontal = Dimens.dp8,
                        vertical = Dimens.dp6
                    ),
                    text = TextType.PlainText(text = dataMap.value?.get("stopover_popup_description").orEmpty()),
                    color = colorResource(R.color.black_time),
                    style = typography.bodySmall.copy(
                        fontSize =   Dimens.sp14,
                        fontWeight = FontWeight.Medium,
                        lineHeight = Dimens.sp19,
                    )
                )
            }
        }
      }
     }
  }
