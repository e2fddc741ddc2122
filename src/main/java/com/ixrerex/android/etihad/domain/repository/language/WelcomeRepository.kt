/*
 * Declares the welcome flow's resources: a translation download, nationality, country and language
 * lists, a country-to-languages map, and a notification permission check.
 */
package com.ixrerex.android.etihad.domain.repository.language

import com.ey.model.resource.Country
import com.ey.model.resource.Language
import com.ey.model.resource.NationalityMapping

interface WelcomeRepository {

    /**
     * The optional callback receives integer progress values, and leaving it out keeps it null.
     */
    suspend fun downloadTranslationFile(onProgressUpdate: ((Int) -> Unit)? = null)

    suspend fun getNationalities(): List<NationalityMapping>?
    suspend fun getCountries(): List<Country?>?
    suspend fun getLanguages(): List<Language?>?
    suspend fun getCountryLanguagesMap(): Map<String?, List<Language?>>?
    suspend fun isAllowNotificationsPermissionsHandled(): Boolean
}
