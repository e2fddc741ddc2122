/*
 * Adds one lazy-list item holding a full-size horizontal pager whose pages each render a boarding
 * pass card. The page index picks the pass from the captured list. Every page gets the same
 * callbacks, reference, passenger name, labels and steps, so only the pass differs between pages.
 * The pager state and page size come from the caller, and the spacing between pages comes from the
 * shared dimensions.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import com.ey.model.feature.checkin.BoardingPassData
import ey.material.components.ui.theme.Dimens

/**
 * Pager items lambda for LazyListScope.
 */
@OptIn(ExperimentalFoundationApi::class)
private class BoardingPassPagerItems(
    private val pagerState: PagerState,
    private val pageSize: PageSize,
    private val onShareClick: () -> Unit,
    private val onDownloadClick: () -> Unit,
    private val isEnabled: Boolean,
    private val boardingPasses: ArrayList<BoardingPassData>,
    private val onDetailsClick: (String) -> String,
    private val onSeatClick: (String) -> String,
    private val pnr: String,
    private val passengerName: String,
    private val labels: Map<String, String>,
    private val steps: List<String>,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        scope.item {
            // Page indices run from zero up to the count the pager state reports. The pass list is
            // indexed directly, so that count must not exceed the list size or the lookup throws.
            HorizontalPager(
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
                pageSize = pageSize,
                pageSpacing = Dimens.dp8
            ) { page ->
                val boardingPass = boardingPasses[page]
                BoardingPassMainCard(
                    onShareClick,
                    onDownloadClick,
                    isEnabled,
                    boardingPass,
                    onDetailsClick,
                    onSeatClick,
                    pnr,
                    passengerName,
                    labels,
                    steps
                )
            }
        }
    }
}
