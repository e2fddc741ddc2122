/*
 * Provides a copy icon slot and a small icon button that puts a given string on the clipboard,
 * then calls the caller's onClick.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import ey.material.components.ui.theme.Dimens

/**
 * Color.Unspecified leaves the drawable's own colours untinted.
 */
val copyIconSlot: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = 2131230992),
        contentDescription = "Copy",
        modifier = Modifier
            .size(Dimens.dp18)
            .testTag("copyIcon"),
        tint = Color.Unspecified,
    )
}

@Composable
fun CopyButton(text: String, onClick: () -> Unit) {
    // Read during composition because LocalClipboardManager cannot be read inside the
    // non-composable click lambda.
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    // The clipboard is written before onClick runs, so the caller's handler can assume the text is
    // already copied.
    IconButton(
        modifier = Modifier
            .width(Dimens.dp18)
            .height(Dimens.dp24).testTag("copyButton"),
        onClick = {
            clipboardManager.setText(AnnotatedString(text))
            onClick()
        }) {
        copyIconSlot()
    }
}
