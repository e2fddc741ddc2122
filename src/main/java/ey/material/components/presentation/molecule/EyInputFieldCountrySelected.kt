/*
 * Implements the (CountryListData) -> Unit function type, so instances can be passed as
 * country-selection callbacks.
 */
package ey.material.components.presentation.molecule

import com.ey.model.feature.checkin.response.CountryListData

private class EyInputFieldCountrySelected : (CountryListData) -> Unit {
    override fun invoke(country: CountryListData) {}
}
