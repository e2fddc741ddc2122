package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.CountryOfResidenceViewState

object CountryOfResidenceCardHelper {
    /** A country of residence must be chosen (its code and name are set together by the picker). */
    fun isInputValid(countryOfResidenceViewState: CountryOfResidenceViewState): Boolean =
        countryOfResidenceViewState.countryOfResidenceCode.isNotBlank() &&
            countryOfResidenceViewState.countryOfResidence.isNotBlank()
}
