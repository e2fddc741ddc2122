package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import ey.material.components.extensions.loadPainter

/**
 * Both slots draw the same icon with the same tint and test tag, so a test looking up
 * titleLeadingIcon can match either one when both are on screen.
 */
val contactIconSlot: @Composable () -> Unit = {
    Icon(
        painter = 2131230999.loadPainter(),
        contentDescription = "icon",
        modifier = Modifier.testTag("titleLeadingIcon"),
        tint = androidx.compose.ui.res.colorResource(id = 2131099730),
    )
}

val contactIconSlotSecond: @Composable () -> Unit = {
    Icon(
        painter = 2131230999.loadPainter(),
        contentDescription = "icon",
        modifier = Modifier.testTag("titleLeadingIcon"),
        tint = colorResource(id = 2131099730),
    )
}
