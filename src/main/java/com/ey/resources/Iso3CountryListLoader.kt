/*
 * Turns the three-letter-code-to-name mapping into Country objects, each with an empty dialing
 * code.
 */
package com.ey.resources

import com.ey.model.resource.Country
import java.io.IOException

internal class Iso3CountryListLoader(private val resourceKit: ResourceKit?) {

    suspend fun load(): List<Country>? {
        return try {
            // Order follows the map's iteration order, and null covers absent data or an
            // IOException.
            resourceKit?.referenceDataProvider?.getData("iso3_country_code_to_name")?.map {
                Country(it.key, it.value, "")
            }
        } catch (ex: IOException) {
            null
        }
    }
}
