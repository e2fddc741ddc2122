/*
 * Groups three callbacks for the frequent flyer step: one reports a confirm choice, one pushes an
 * updated FrequentFlyerViewState and one pushes a ReviewScreenState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

data class FrequentFlyerCallbacks(
        val onConfirmClick: (isConfirm: Boolean) -> Unit,
        val updateFrequentFlyerViewState: (viewState: FrequentFlyerViewState) -> Unit,
        val onUpdateReviewScreenData: (reviewScreenState: ReviewScreenState) -> Unit
)
