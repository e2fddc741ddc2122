/*
 * Sizes each pager page as the available space minus the page spacing plus 20 pixels, so with 1000
 * available and 30 spacing each page is 990.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

/**
 * Page size calculation for Boarding Pass pager.
 */
@OptIn(ExperimentalFoundationApi::class)
private class BoardingPassPageSize : PageSize {
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int
    ): Int {
        return availableSpace - (pageSpacing - 20)
    }
}
