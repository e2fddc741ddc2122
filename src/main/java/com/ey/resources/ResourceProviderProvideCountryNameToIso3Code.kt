package com.ey.resources

import java.io.IOException

/**
 * Returns the ISO3 code for the given country name, compared ignoring case.
 *
 * @param countryName The name of the country
 * @return The corresponding ISO3 country code, or null if not found or an I/O error occurs
 */
suspend fun provideCountryNameToIso3Code(kit: ResourceKit?, countryName: String): String? {
    return try {
        val data = kit?.referenceDataProvider?.getReferenceData("iso3_country_code_to_name")
        // Linear scan over values ignoring case; if several entries share a name, the first in
        // iteration order wins.
        val entry = data?.entries?.find { it.value.equals(countryName, ignoreCase = true) }
        entry?.key
    } catch (ex: IOException) {
        null
    }
}
