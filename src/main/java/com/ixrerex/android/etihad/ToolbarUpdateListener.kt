package com.ixrerex.android.etihad

import androidx.compose.runtime.Composable

/**
 * Implemented by host activities (HomeActivity, OnBoardingActivity) whose toolbar is drawn in
 * Compose: a fragment hands over the toolbar content to show while it is on screen.
 */
interface ToolbarUpdateListener {
    fun configureComposeToolbar(content: @Composable () -> Unit)
}
