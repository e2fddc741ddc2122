package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Head of the priority access details: what priority access gives, in the same style as the
 * lounge description. A missing label shows an empty text.
 */
@Composable
fun AncillaryDetailsScreen(labels: Map<String, String>) {
    FormText(
        modifier = Modifier
            .testTag("priorityAccess")
            .padding(start = Dimens.defaultPadding, top = Dimens.smallPadding, end = Dimens.defaultPadding),
        text = TextType.PlainText(labels["priority_access_info_description"] ?: ""),
        color = colorResource(id = 2131099688),
        textAlign = TextAlign.Start,
        style = typography.bodyMedium.copy(
            fontSize = Dimens.bodyTextSize,
            fontWeight = FontWeight.Normal
        )
    )
}
