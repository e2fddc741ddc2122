/*
 * Models the outcome of an ancillary eligibility check as a closed set of cases.
 */
package com.ey.model.feature.checkin.ancillary

sealed class AncillaryEligibilityResult {
    data object Eligible : AncillaryEligibilityResult()
    data object Confirmation : AncillaryEligibilityResult()
    data object UnPaidEligible : AncillaryEligibilityResult()
    data object ReLoadUnPaid : AncillaryEligibilityResult()

    /**
     * Only this case carries data: the error message.
     */
    data class Failed(val errorMessage: String) : AncillaryEligibilityResult()
}
