/*
 * Builds loyalty partner entries from the partner code-to-name reference data, sorted by partner
 * name.
 */
package com.ey.resources

import com.ey.model.resource.AirlineCode
import java.io.IOException

/**
 * Get all loyalty partners, sorted by name.
 */
internal class LoyaltyPartnerListLoader(private val resourceKit: ResourceKit?) {
    suspend fun load(): List<AirlineCode> {
        return try {
            // The sort is stable, so partners with equal names keep the map's order. A missing
            // kit, provider or data falls back to an empty list, so callers never get null.
            resourceKit?.referenceDataProvider?.getData("loyalty-partner-code-to-partner-name")?.map { (code, name) ->
                AirlineCode(code, name)
            }?.sortedBy { it.name } ?: emptyList()
        } catch (ex: IOException) {
            ex.printStackTrace()
            emptyList()
        }
    }
}
