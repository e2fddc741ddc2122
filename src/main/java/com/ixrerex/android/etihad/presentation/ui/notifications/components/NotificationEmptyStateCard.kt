/*
 * Shows a full-screen empty state for notifications: a bell icon, then a title and a description
 * whose text comes from ResourceKit labels. The labels are fetched once inside a LaunchedEffect
 * and stored in remembered state. Nothing is drawn until that state is filled; the write then
 * triggers recomposition with both strings in place.
 */
package com.ixrerex.android.etihad.presentation.ui.notifications.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight

import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun NotificationEmptyStateCard(
    resourceKit: ResourceKit
) {
    // Null means the labels have not been loaded yet, and the check further down uses this to hold
    // back all rendering.
    val labelMap = remember { mutableStateOf<Map<String, String>?>(null) }
    // Keyed on Unit, so the fetch runs once per entry into composition rather than on every
    // recomposition; passing a different resourceKit later does not refetch.
    LaunchedEffect(key1 = Unit) {
        // A missing label becomes an empty string, so the map is still set and the card still
        // appears, just with blank text.
        val titleLabel = resourceKit.getLabel(key = "no_notification_title") ?: ""
        val description = resourceKit.getLabel(key = "no_notification_description") ?: ""
        labelMap.value = mapOf(
            "no_notification_title" to titleLabel,
            "no_notification_description" to description
        )
    }
    // Until the effect has stored the map, this composable emits nothing at all, not even the
    // background.
    labelMap.value?.let { labelMap ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.background),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopCenter
        ) {
            // With the Box aligned to TopCenter, the large vertical padding is what sets the
            // content below the top edge.
            Column(
                modifier = Modifier.padding(horizontal = Dimens.dp32, vertical = Dimens.dp160),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it with
                // the current content colour.
                Icon(
                    modifier = Modifier,
                    imageVector = ImageVector.vectorResource(R.drawable.ic_svg_bell_icon),
                    contentDescription = "Icon",
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.height(Dimens.dp16))
                // The title keeps bodyLarge but overrides its size to 20sp and its weight to
                // normal.
                ey.material.components.presentation.FormText(
                    text = TextType.PlainText(labelMap["no_notification_title"] ?: ""),
                    color = colorResource(id = R.color.gold2),
                    style = typography.bodyLarge.copy(
                        fontSize = Dimens.sp20,
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(Dimens.dp8))
                // Long descriptions are cut off after three lines.
                ey.material.components.presentation.FormText(
                    text = TextType.PlainText(labelMap["no_notification_description"] ?: ""),
                    color = colorResource(id = R.color.grey6),
                    style = typography.bodyMedium.copy(fontSize = Dimens.sp16),
                    maxLines = 3
                )
            }
        }
    }
}
