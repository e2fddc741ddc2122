/*
 * Holds a shared composable that draws the search drawable as an icon, with a test tag so UI tests
 * can find it.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.commonSelectionComponent

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter

/**
 * Stored as a top-level composable lambda, so one instance can fill any icon slot of that type.
 */
internal val searchIconLambda: @Composable () -> Unit = {
    Icon(
        painter = loadPainter(R.drawable.ic_search),
        contentDescription = "Search icon",
        modifier = Modifier.testTag("searchLeadingIcon")
    )
}
