/*
 * Wraps TitleItemView in a parameterless composable lambda with the title captured.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.runtime.Composable

internal fun TitleItemViewWrapper(
    title: String
): @Composable () -> Unit = {
    TitleItemView(title)
}
