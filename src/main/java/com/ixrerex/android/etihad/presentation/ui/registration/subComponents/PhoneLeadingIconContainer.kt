/*
 * Builds the leading content of a phone-number field: a round country flag, the dialling-code
 * label and a grey chevron-down icon, placed in one vertically centred row. The flag is loaded
 * with Glide from a URL template read from the build config and filled with the lowercase country
 * code. ic_flag is shown while loading, on a load error, or when no template is configured.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.subComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.request.RequestOptions
import com.ey.common.extentions.formatWith
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter
import ey.material.components.ui.theme.Dimens
import java.util.Locale

/**
 * modifier is applied to the outer row before the fixed start and end padding, so callers can add
 * sizing or click handling to it; label defaults to empty, which leaves only the flag and the
 * chevron.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PhoneLeadingIconContainer(
    modifier: Modifier,
    countryCode: String,
    label: String = "",
    resourceKit: ResourceKit
) {

        val context = LocalContext.current

        // The flag model is either the formatted URL string or the ic_flag resource id.
        // countryCode is lowercased with Locale.ROOT, so "AE" becomes "ae" whatever the device
        // locale is. The value is cast to Any because the two branches have different types.
        Row(
            modifier = modifier.padding(start = Dimens.dp10,end = Dimens.dp4),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){

            /* Country Flag Code */
            GlideImage(
                modifier = Modifier
                    .padding(end = Dimens.dp4)
                    .size(Dimens.dp24)
                    .clip(CircleShape)
                    .testTag("enterManuallyIcon"),
                model = (resourceKit.getBuildConfigValue(
                    "COUNTRY_FLAG_IMAGE_URL")?.formatWith(listOf(
                    countryCode.lowercase(Locale.ROOT)
                )) ?:
                R.drawable.ic_flag) as Any,
                contentScale = ContentScale.Crop,
                contentDescription = null,
                requestBuilderTransform = {
                    it.apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_flag)
                            .error(R.drawable.ic_flag)
                    )
                }
            )
            /* Country Phone Code */
            Text(text = label, modifier = Modifier.padding(end = Dimens.dp4), color = Color.Black)
            // The chevron has no click handler of its own, so a tap on the row only does something
            // if the caller's modifier adds one.
            Icon(
                modifier = Modifier.testTag("titleLeadingIcon"),
                contentDescription = "icon",
                painter = loadPainter(R.drawable.ic_chevron_down),
                tint = colorResource(R.color.clr_808080)
            )
        }
    }
