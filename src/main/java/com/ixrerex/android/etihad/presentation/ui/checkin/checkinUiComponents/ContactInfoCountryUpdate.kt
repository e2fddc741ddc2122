package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.response.CountryListData
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

// Stores the string form of the selected country in the fifth field of the contact info state.
internal class ContactInfoCountryUpdate(
    val callbacks: ReviewDetailsCallbacks,
    val state: ReviewDetailsCardState
) : (CountryListData?) -> Unit {
    /**
     * The country may be null; in that case the fifth field is left empty.
     */
    override fun invoke(data: CountryListData?) {
        val current = state.contentsToSubmitState.value
        // Fields one to four are passed back as-is, and fields after the fifth keep their current
        // values.
        callbacks.updateContactInfoViewState(current.copy(current.component1(), current.component2(), current.component3(), current.component4(), data?.toString() ?: ""))
    }
}
