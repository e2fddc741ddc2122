/*
 * A country-selection callback that takes a Country and does nothing with it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.resource.Country

internal class ContactInfoCardCountryNoop : (Country) -> Unit {
    override fun invoke(it: Country) = Unit
}
