/*
 * Provides a composable toolbar with an empty title and no back arrow.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import androidx.compose.runtime.Composable
import ey.material.components.presentation.molecule.ToolbarWithTitle

/**
 * Its back-click handler is empty, so it does nothing.
 */
internal val accountSuccessLambda: @Composable (() -> Unit) = {
  ToolbarWithTitle(
    title = "",
    onBackClick = {
    },
    showBackArrow = false
  )
}
