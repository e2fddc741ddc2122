/*
 * Maps an ISO3 country code to a country name; both fields are nullable with defaults.
 */
package com.ey.model.feature.checkin.response

data class CountryISO3ToCountryName(
    val countryCodeIso3: String? = "",
    val countryName: String? = ""
)
