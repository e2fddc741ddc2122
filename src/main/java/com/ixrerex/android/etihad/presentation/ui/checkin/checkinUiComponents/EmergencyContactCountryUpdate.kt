/*
 * Applies a picked country as two updateContactInfoViewState calls in a row: the country code goes
 * into the ninth field, then the phone prefix into the tenth. A null country, or a null code or
 * prefix, is stored as an empty string.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.response.CountryListData
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

// Stores the selected country's code and then its phone prefix, each as a separate state update.
internal class EmergencyContactCountryUpdate(
    val callbacks: ReviewDetailsCallbacks,
    val state: ReviewDetailsCardState
) : (CountryListData?) -> Unit {
    override fun invoke(data: CountryListData?) {
        val current = state.contentsToSubmitState.value
        val countryCode = data?.countryCode ?: ""
        callbacks.updateContactInfoViewState(current.copy(current.component1(), current.component2(), current.component3(), current.component4(), current.component5(), current.component6(), current.component7(), current.component8(), countryCode))
        // Re-read instead of reusing current, so the second copy starts from state that may
        // already hold the new code; passing current.component9() would write the old code back.
        val updated = state.contentsToSubmitState.value
        val phonePrefix = data?.phonePrefix ?: ""
        callbacks.updateContactInfoViewState(updated.copy(updated.component1(), updated.component2(), updated.component3(), updated.component4(), updated.component5(), updated.component6(), updated.component7(), updated.component8(), updated.component9(), phonePrefix))
    }
}
