/*
 * Supplies a Country callback that ignores its argument, for callers needing a selection handler.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.resource.Country

/** Stateless no-op CountrySelected callback. */
internal object ContactInfoCardNoOpCountrySelected : (Country) -> Unit {
    override fun invoke(country: Country) {}
}
