package com.ey.resources

import java.io.IOException

/**
 * Looks up the given country name in the "country-code-to-country-name" reference data.
 *
 * @param countryName The name of the country
 * @return The mapped value, or null if not found or an I/O error occurs
 */
suspend fun provideCountryNameToCountryCode(kit: ResourceKit?, countryName: String): String? {
    return try {
        val data = kit?.referenceDataProvider?.getReferenceData("country-code-to-country-name")
        // Exact, case-sensitive key lookup; a null kit or provider also yields null.
        data?.get(countryName)
    } catch (ex: IOException) {
        null
    }
}
