package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size

import ey.material.components.ui.theme.Dimens

/**
 * The icon is sized to Dimens.dp18 whatever the painter's own size is. The copyIcon tag lets UI
 * tests find it.
 */
val copyIconSlot: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = 2131230992),
        contentDescription = "Copy",
        modifier = Modifier
            .size(Dimens.dp18)
            .testTag("copyIcon"),
        tint = Color.k,
    )
}
