/*
 * Looks up a country name for a three-letter code with a direct key lookup in reference data.
 */
package com.ey.resources

import java.io.IOException

internal class Iso3CountryCodeToNameLoader(private val resourceKit: ResourceKit?,
                                           private val iso3Code: String?) {

    suspend fun load(): String? {
        return try {
            // The lookup is exact and case-sensitive, and a missing kit, data, key or read failure
            // all give null.
            resourceKit?.referenceDataProvider?.getData("iso3_country_code_to_name")?.get(iso3Code)
        } catch (ex: IOException) {
            null
        }
    }
}
