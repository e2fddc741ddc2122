/*
 * Shows the home toolbar's notification icon as a composable lambda with no parameters, built from
 * a vector drawable and tinted with a color resource.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import com.ixrerex.android.etihad.R

/**
 * Both resources are resolved during composition. The test tag lets UI tests find the icon, and
 * the content description gives accessibility services its label.
 */
internal val homeToolbarLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.notification_logo),
        contentDescription = "notification_logo",
        tint = colorResource(id = R.color.brand_700),
        modifier = Modifier.testTag("home_toolbar_notification_icon")
    )
}
