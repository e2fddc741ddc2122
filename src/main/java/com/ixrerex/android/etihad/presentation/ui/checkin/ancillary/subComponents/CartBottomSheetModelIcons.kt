/*
 * Holds three top-level composable lambdas, each drawing one fixed drawable, so callers can pass
 * them wherever a composable slot is expected. Two of them are tinted Icons, and one is an
 * untinted Image with a test tag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ixrerex.android.etihad.R

/**
 * Tinted with grayscale_400; the content description "Close" is hardcoded rather than read from
 * resources.
 */
val closeIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_icon),
        contentDescription = "Close",
        tint = colorResource(id = R.color.grayscale_400)
    )
}
val editIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.edit_new),
        contentDescription = "Edit",
        tint = colorResource(id = R.color.grayscale_800)
    )
}
/**
 * This one is an Image, so it keeps the drawable's own colours; FillWidth scales it to its width,
 * and the "closeIcon" tag lets UI tests find it.
 */
val closeImageLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "Close",
        modifier = Modifier.testTag("closeIcon"),
        contentScale = ContentScale.FillWidth
    )
}
