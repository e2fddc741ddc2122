/*
 * Resolves a salutation for a title code through a direct key lookup in reference data.
 */
package com.ey.resources

import java.io.IOException

internal class SalutationByTitleCodeLoader(private val resourceKit: ResourceKit?,
                                           private val titleCode: String?) {

    suspend fun load(): String? {
        return try {
            // An unknown or null title code, missing data and an IOException all give null.
            resourceKit?.referenceDataProvider?.getData("title-code-to-salutation")?.get(titleCode)
        } catch (ex: IOException) {
            null
        }
    }
}
