/*
 * Turns bumpReviewCounters into a no-argument action by binding the callbacks and card state when
 * it is built, so each invocation passes those same two objects.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

internal class BumpReviewCountersAction(
    val callbacks: ReviewDetailsCallbacks,
    val state: ReviewDetailsCardState
) : () -> Unit {
    override fun invoke() {
        bumpReviewCounters(callbacks, state)
    }
}
