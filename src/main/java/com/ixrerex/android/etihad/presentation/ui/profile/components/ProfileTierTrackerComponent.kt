/*
 * Shows the member's tier status label and a grey card whose body depends on the tier name. The
 * status text comes from the "tierStatus" entry of tierMap. The tier string decides whether the
 * card shows the retain section, the reach section or the status tabs. The Boolean callback is
 * passed only to the retain section and the tabs.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ey.model.feature.settings.profile.ProfileData
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun ProfileTierTrackerComponent(
    tierMap: Map<String, String>?,
    tier: String,
    profileData: ProfileData,
    callback: (Boolean) -> Unit
) {
    // A null map or a missing key both give an empty label. For example, tierMap = {"tierStatus":
    // "gold"} gives the text "GOLD".
    val subtitleText = tierMap?.get("tierStatus").orEmpty().uppercase()
    ey.material.components.presentation.FormText(
        modifier = Modifier.padding(
            horizontal = Dimens.dp10,
            vertical = Dimens.dp8
        ),
        text = ey.material.components.presentation.TextType.PlainText(subtitleText),
        color = colorResource(id = ey.material.components.R.color.ey_label_color),
        textAlign = TextAlign.Start,
        style = typography.bodyMedium.copy(fontSize = Dimens.sp12)
    )
    // The label, this card and the trailing spacer are emitted as siblings with no wrapping
    // container. The caller's layout therefore decides how they stack.
    EyCard(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(Dimens.dp12),
        backgroundColor = colorResource(id = com.ey.customer.ui.R.color.ey_grey)
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = Dimens.dp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The match is exact and case-sensitive, so "emerald" falls through to the tabs
            // branch.
            if (tier == "Emerald") {
                RetainSection(tierMap, profileData, isEmerald = true, onRetainReachClick = callback)
            } else if (tier == "Bronze") {
                // The Bronze branch gets no callback, so the caller's callback is never invoked
                // from this path.
                ReachSection(tierMap, profileData)
            } else {
                ProfileTierStatusTabs(tierMap, profileData, callback)
            }
        }
    }
    // A dp16 gap follows the card in every branch.
    Spacer(modifier = Modifier.height(Dimens.dp16))
}
