/*
 * Turns the stored expiry date from year-month-day text into day/month/year text for display.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.common.EYDateUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class ExpiryDateProvider(
    private val state: VisaInfoViewState,
) : () -> String {
    /**
     * When reformatDate returns null, the stored string is shown unchanged.
     */
    override fun invoke(): String =
        EYDateUtils.reformatDate(
            state.expiryDate,
            "yyyy-MM-dd",
            "dd/MM/yyyy",
        ) ?: state.expiryDate
}
