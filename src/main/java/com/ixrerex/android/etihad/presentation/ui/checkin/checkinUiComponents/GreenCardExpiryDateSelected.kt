/*
 * Takes a picked expiry date and stores it in dateState. It then reports a copy of the captured
 * viewState with expiryDate set and sends the inverse of the captured expanded flag, so true
 * becomes false.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState

internal class GreenCardExpiryDateSelected(
    private val dateState: MutableState<String>,
    private val viewState: GreenCardInfoViewState,
    private val onChange: Function1<GreenCardInfoViewState, Unit>,
    private val onExpandedChange: Function1<Boolean, Unit>,
    private val expanded: Boolean
) : Function1<String, Unit> {
    override fun invoke(date: String) {
        dateState.value = date
        onChange(viewState.copy(expiryDate = dateState.value))
        onExpandedChange(!expanded)
    }
}
