package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import ey.material.components.presentation.molecule.ToolbarWithTitle

/**
 * Instances of lambdas.
 */
public object ComposableSingletonsRateUsFragment {
  /**
   * lambda-1
   */
  public val `lambda-1`: ComposableLambda =
      composableLambdaInstance(-1429531992, false, @Composable {
    // Toolbar with an empty title; every other setting except one flag keeps its default
    ToolbarWithTitle(title = "", showNavigationIcon = false)
  })
}
