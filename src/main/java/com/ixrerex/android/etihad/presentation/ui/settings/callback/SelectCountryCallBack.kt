/*
 * Declares a two-method listener that receives either a Country or a NationalityMapping value.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.callback

import com.ey.model.resource.Country
import com.ey.model.resource.NationalityMapping

interface SelectCountryCallBack {
    fun selectCountryCallBack(country: Country)
    fun nationalityCallBack(nationality: NationalityMapping)
}
