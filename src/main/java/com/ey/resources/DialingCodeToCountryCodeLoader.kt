/*
 * Finds every country code whose dialing code equals the given one, by filtering the
 * country-to-dialing-code map on its values.
 */
package com.ey.resources

import java.io.IOException

internal class DialingCodeToCountryCodeLoader(
    private val resourceKit: ResourceKit?,
    private val dialingCode: String) {

    suspend fun load(): List<String>? {
        return try {
            // Null means no kit, no provider, no data or a read failure, while an empty list means
            // the data loaded but had no match.
            resourceKit?.referenceDataProvider?.getData("country-code-to-dialing-code")?.filterValues { it == dialingCode }?.keys?.toList()
        } catch (ex: IOException) {
            null
        }
    }
}
