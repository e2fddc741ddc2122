/*
 * Converts a two-letter country code to its three-letter code by scanning the mapping's entries
 * for a key that matches it ignoring case.
 */
package com.ey.resources

import java.io.IOException

internal class Iso3CodeFromIso2CodeLoader(private val resourceKit: ResourceKit?, private val iso2Code: String?) {

    suspend fun load(): String? {
        return try {
            // The first match wins, and a null code matches nothing, so it yields null.
            resourceKit?.referenceDataProvider?.getData("country-iso2-country-iso3")
                    ?.entries?.firstOrNull { it.key.equals(iso2Code, true) }?.value
        } catch (ex: IOException) {
            null
        }
    }
}
