/*
 * Maps a country's ISO2 and ISO3 codes to its name, with defaults for omitted fields.
 */
package com.ey.model.feature.checkin.response

data class CountryISO2TOISO3TOCountryName(
    val countryCodeIso2: String? = "",
    val countryCodeIso3: String? = "",
    val countryName: String? = ""
)
