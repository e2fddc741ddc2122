package com.ey.resources

import java.io.IOException

/**
 * Finds the code whose name matches the given country name in the "country-code-to-country-name" reference data.
 *
 * @param countryName The name of the country
 * @return The matching country code, or null if not found or an I/O error occurs
 */
suspend fun provideCountryNameToCountryCode(kit: ResourceKit?, countryName: String): String? {
    return try {
        val data = kit?.referenceDataProvider?.getReferenceData("country-code-to-country-name")
        // Exact, case-sensitive match on the name values; a null kit or provider also yields null.
        data?.entries?.firstOrNull { it.value == countryName }?.key
    } catch (ex: IOException) {
        null
    }
}
