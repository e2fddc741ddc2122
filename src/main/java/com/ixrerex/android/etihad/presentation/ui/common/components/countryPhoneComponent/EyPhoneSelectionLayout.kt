/*
 * Draws one row of a phone-code picker: an optional flag image loaded with Glide, an optional
 * dialling code, the country name, and a check mark when the row matches the selected country,
 * followed by a divider. The flag URL is built for each row from a build-config template and the
 * country code. A local drawable is used when the template is missing or the load fails. Selection
 * is decided by comparing three text fields while ignoring case. A same-sized invisible spacer
 * stands in for the mark, so selected and unselected rows line up.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.request.RequestOptions
import com.ey.common.extentions.formatWith
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
@Suppress("DEPRECATION")
fun EyPhoneSelectionLayout(
    modifier: Modifier,
    phone: Country,
    selectedCountry: Country?,
    resourceKit: ResourceKit,
    showMobileCode: Boolean = true,
    showFlag: Boolean = true
) {

    Column {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As the only weighted child of the outer row, this group takes all the width left
            // after the fixed-size mark slot. Inside it, the code and the name split the width
            // left after the flag in a 0.3 to 0.6 ratio. That gives the code one third and the
            // name two thirds. When showMobileCode is false, the name takes all of it.
            Row(
                modifier = Modifier.weight(0.8f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showFlag) {
                    // The template is read again each time this row composes, so every row does
                    // its own lookup.
                    val countryImageUrl: String? =
                        resourceKit.getBuildConfigValue("COUNTRY_FLAG_IMAGE_URL")
                    // Without a configured flag URL, fall back to the local placeholder drawable
                    val finalImageUrl: Any? = if (countryImageUrl != null) {
                        // For the code "AE", the template is formatted with the single argument
                        // "ae". How that value is placed into the URL is up to formatWith.
                        countryImageUrl.formatWith(listOf(phone.code.lowercase()))
                    } else {
                        R.drawable.ic_famil_event_icon
                    }
                    // The model may be a URL string or a drawable id. The same drawable serves as
                    // placeholder while loading and as error image, so a bad URL or missing flag
                    // still shows an icon.
                    GlideImage(
                        model = finalImageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dimens.iconSize)
                            .clip(CircleShape)
                            .testTag("enterManuallyIcon"),
                        contentScale = ContentScale.Inside,
                        requestBuilderTransform = {
                            it.apply(
                                RequestOptions().placeholder(R.drawable.ic_famil_event_icon)
                                    .error(R.drawable.ic_famil_event_icon)
                            )
                        }

                    )
                } else {
                    // Keeps a small fixed-size gap where the flag would be, so the text does not
                    // start flush against the row edge.
                    Box(modifier = Modifier.size(Dimens.smallSpacing, Dimens.placeholderHeight))
                }

                if (showMobileCode) {
                    FormText(
                        modifier = Modifier.Companion
                            .weight(0.3f)
                            .padding(Dimens.textPadding),
                        text = TextType.PlainText(phone.mobileCode),
                        color = colorResource(id = R.color.jet_black),
                        fontSize = Dimens.textSizeMedium,
                    )
                }
                FormText(
                    modifier = Modifier.Companion
                        .weight(0.6f)
                        .padding(start = Dimens.smallSpacing),
                    text = TextType.PlainText(phone.name),
                    color = colorResource(id = R.color.jet_black),
                    fontSize = Dimens.textSizeMedium,
                )
            }

            // Code, name and mobile code must all match, each compared ignoring case, so "AE" and
            // "ae" count as the same. A selectedCountry that is a different object with the same
            // text still shows the mark.
            if (phone.code.equals(selectedCountry?.code, true) &&
                phone.name.equals(selectedCountry?.name, true) &&
                phone.mobileCode.equals(selectedCountry?.mobileCode, true)
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Selected",
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .padding(end = Dimens.iconEndPadding),
                    tint = Color.Unspecified
                )
            } else {
                // Reserves the same size as the check icon, so unselected rows give their text
                // exactly the same width as the selected row.
                Spacer(
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .padding(end = Dimens.iconEndPadding)
                )
            }
        }
        // Unlike the country-list row, this divider uses a fixed 1.dp thickness instead of a
        // Dimens value.
        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(id = R.color.black_20),
        )
    }
}
