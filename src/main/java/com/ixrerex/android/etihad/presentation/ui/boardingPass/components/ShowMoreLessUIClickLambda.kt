/*
 * Routes a click to onShowMore or onShowLess depending on the captured icon resource, and any
 * other icon does nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import com.ixrerex.android.etihad.R

@Suppress("ktlint:standard:filename")
private class ShowMoreLessUIClickLambda(
    private val iconRes: Int,
    private val onShowMore: () -> Unit,
    private val onShowLess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The two checks are separate, but one id cannot match both drawables, so at most one
        // callback runs.
        when (iconRes) {
            R.drawable.ic_show_more -> {
                onShowMore()
            }
        }

        when (iconRes) {
            R.drawable.ic_show_less -> {
                onShowLess()
            }
        }
    }
}
