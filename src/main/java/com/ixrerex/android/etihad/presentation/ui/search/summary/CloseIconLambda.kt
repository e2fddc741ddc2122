package com.ixrerex.android.etihad.presentation.ui.search.summary

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import com.ixrerex.android.etihad.R

/**
 * Shared with PaxBottomComponent in this package. Tagged "toolBarBackArrowIcon" rather than a close tag, so testTag lookups must match that name.
 */
internal val closeIconLambda: @Composable (() -> Unit) = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_x_circle_outline),
        contentDescription = "Close",
        modifier = Modifier.testTag("toolBarBackArrowIcon")
    )
}
