package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import com.ey.model.feature.checkin.BoardingPassData

/**
 * Page count lambda for the pager state.
 */
private class BoardingPassPagerCount(private val boardingPasses: List<BoardingPassData>) : () -> Int {
    /**
     * Reads the size on every call, so the count follows the list's current length.
     */
    override fun invoke() = boardingPasses.size
}
