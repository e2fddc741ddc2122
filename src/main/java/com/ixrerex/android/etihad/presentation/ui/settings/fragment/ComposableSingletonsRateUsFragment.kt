package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.compose.runtime.Composable
import ey.material.components.presentation.molecule.ToolbarWithTitle

/**
 * Instances of lambdas.
 */
public object ComposableSingletonsRateUsFragment {
  /**
   * lambda-1
   */
  public val `lambda-1`: @Composable () -> Unit = {
    // Toolbar with an empty title; every other setting except one flag keeps its default
    ToolbarWithTitle(title = "", showBackArrow = false)
  }
}
