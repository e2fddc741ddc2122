/*
 * Loads ISO3-to-nationality reference data into nationalities, trimming each code and name.
 */
package com.ey.resources

import com.ey.model.resource.NationalityMapping
import java.io.IOException
import timber.log.Timber

internal suspend fun ResourceProvider.loadReferenceJsonData(kit: ResourceKit?) {
    try {
        kit?.referenceDataProvider?.getReferenceData("country-code-iso3-to-nationality")?.let { data ->
            nationalities = data.map { (iso3, nationality) ->
                NationalityMapping(iso3.trim(), nationality.trim())
            }
        }
    } catch (ex: IOException) {
        // An I/O failure is only logged, so nationalities keeps its previous value.
        Timber.e("Error Processing Regulatory Data Json File")
    }
}
