/*
 * Draws a profile header from values the caller passes in: a greeting, the guest number with a
 * copy button, and a tier badge that can carry an expiry line. The three rows and their spacers
 * are emitted straight into the caller's layout with no wrapping container, so the caller's parent
 * decides how they stack. Translations are looked up by key and fall back to a placeholder or
 * empty text when they are missing. No state is kept here; every click is forwarded to the caller.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.ey.common.constants.EyConstants
import com.ey.common.extentions.toTierCode
import com.ixrerex.android.etihad.presentation.ui.home.components.SalutedUserNameComponent

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * tierBackgroundColor and tierTextColor are color resource ids, resolved through colorResource.
 * phase is the text placed after the expiry label.
 */
@Composable
fun ProfileLoyaltyInfoComponent(
    translations: Map<String, String>?,
    firstName: String?,
    lastName: String?,
    tier: String,
    tierBackgroundColor: Int,
    tierTextColor: Int,
    guestCount: String,
    onCopyClick: () -> Unit,
    phase: String?,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = Dimens.dp10), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {//Greeting
        // When translations is null, a rounded placeholder box replaces the greeting. Otherwise
        // null first or last names are passed on as empty strings.
        translations?.let {
            SalutedUserNameComponent(translations, firstName.orEmpty(), lastName.orEmpty())
        } ?: run {
            // Placeholder shown while translations are not available
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.dp10)
                    .heightIn(min = Dimens.dp30)
                    .background(
                    colorResource(id = 2131099822),
                    RoundedCornerShape(Dimens.dp16)
                ))
        }

    }
    Spacer(modifier = Modifier.height(Dimens.dp8))
    Row(modifier = Modifier.fillMaxWidth().padding(start = Dimens.dp10), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {//Guest Id

        // The guest number is split into groups of four characters joined by spaces, so
        // "123456789" is shown as "1234 5678 9".
        ey.material.components.presentation.FormText(
            modifier = Modifier
                .testTag("guestNumber")
                .wrapContentWidth()
                .align(Alignment.CenterVertically)
                .padding(end = Dimens.dp6),
            text = ey.material.components.presentation.TextType.PlainText(guestCount.chunked(4).joinToString(" ")),
            color = colorResource(id = 2131100571),
            style = typography.bodyMedium.copy(fontSize = Dimens.sp18, fontWeight = FontWeight.SemiBold),
        )

        // CopyButton gets the raw guestCount without the display spaces. Its callback simply calls
        // onCopyClick.
        CopyButton(guestCount) { onCopyClick() }
    }
    Spacer(modifier = Modifier.height(Dimens.dp8))
    Row(modifier = Modifier.fillMaxWidth().padding(start = Dimens.dp10), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {//Tier
        // The label key is "profile_tier_" plus the lowercased tier, so "GOLD" looks up
        // "profile_tier_gold". If translations or the key are missing, the text is empty, but the
        // badge's background and padding are still drawn.
        FormText(
            modifier = Modifier
                .background(colorResource(tierBackgroundColor), RoundedCornerShape(Dimens.dp4))
                .testTag("tierText")
                .wrapContentWidth()
                .padding(horizontal = Dimens.dp4, vertical = Dimens.dp2)
                .align(Alignment.CenterVertically),
            text = TextType.PlainText(translations?.get("profile_tier_" + tier.lowercase()) ?: ""),
            color = colorResource(tierTextColor),
            style = typography.bodyMedium.copy(fontSize = Dimens.sp13, fontWeight = FontWeight.SemiBold),
        )

        // Expiry text appears only when phase is non-empty and the tier's code, from toTierCode,
        // is not in TIERS_WITHOUT_EXPIRY.
        if (phase != null && phase.isNotEmpty() && !EyConstants.TIERS_WITHOUT_EXPIRY.contains(tier.toTierCode())) {
            Spacer(modifier = Modifier.width(Dimens.dp8))
            FormText(
                modifier = Modifier
                    .testTag("tierExpiryDate"),
                text = TextType.PlainText(buildString {
                    // If the label is missing, the shown text is just a leading space followed by
                    // phase.
                    append(translations?.get("tier_expires_on") ?: "")
                    append(" ")
                    append(phase)
                }),
                color = colorResource(id = 2131100502),
                style = typography.bodyMedium.copy(fontSize = Dimens.sp11, fontWeight = FontWeight.Medium),
            )
        }
    }
    // The trailing spacer keeps a gap between this header and whatever the caller places next.
    Spacer(modifier = Modifier.height(Dimens.dp12))
}
