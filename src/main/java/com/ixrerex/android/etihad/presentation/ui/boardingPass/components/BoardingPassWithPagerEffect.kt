/*
 * Reports the pager's current page to onPageChange on first composition and again whenever
 * currentPage changes, because the effect restarts on its key.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
private fun BoardingPassWithPagerEffect(
    onPageChange: (Int) -> Unit,
    pagerState: PagerState
) {
    LaunchedEffect(
        key1 = pagerState.currentPage,
        block = {
            onPageChange(pagerState.currentPage)
        }
    )
}
