/*
 * Builds a name-sorted country list from code-to-name reference data, leaving each third field
 * empty.
 */
package com.ey.resources

import com.ey.model.resource.Country
import java.io.IOException
import timber.log.Timber

suspend fun provideCountryNameCodeList(kit: ResourceKit?): List<Country> {
    return try {
        val data = kit?.referenceDataProvider?.getReferenceData("country-code-to-country-name")
        // A null kit, provider or data set gives an empty list, as an I/O error does.
        data?.map { Country(it.key, it.value, "") }
            ?.sortedBy { it.name } ?: emptyList()
    } catch (ex: IOException) {
        Timber.e(ex)
        emptyList()
    }
}
