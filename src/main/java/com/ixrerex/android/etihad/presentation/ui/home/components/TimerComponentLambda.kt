/*
 * Declares a composable timer slot that takes a String and draws nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable

internal val timerComponentLambda: @Composable (String) -> Unit = {}
