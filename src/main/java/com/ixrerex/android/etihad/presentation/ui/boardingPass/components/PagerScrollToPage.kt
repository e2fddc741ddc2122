/*
 * Starts an animated scroll of the pager to a fixed page inside the given coroutine scope.
 * Invoking returns at once, and the animation continues until it finishes or the scope is
 * cancelled.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scroll to page callback.
 */
@OptIn(ExperimentalFoundationApi::class)
private class PagerScrollToPage(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}
