/*
 * Adapts ReviewDetailsCallbacks to a no-argument function, so ending the review can be passed
 * wherever a plain click lambda is expected.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks

internal class ReviewDetailsCardEndReviewAction(
    private val callbacks: ReviewDetailsCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onEndReviewProcess()
    }
}
