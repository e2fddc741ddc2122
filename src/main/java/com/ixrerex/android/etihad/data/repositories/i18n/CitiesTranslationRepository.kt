/*
 * Resolves city names by IATA code from the translation storage, running cacheLocales at
 * construction only after the first entry is done.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.CitiesTranslationStorage
import java.util.Locale
import timber.log.Timber

class CitiesTranslationRepository(
    val citiesStorage: CitiesTranslationStorage,
    private val persistedStorage: AppPersistedStorage
) {

    init {
        // A failing cacheLocales is only logged at debug level, so construction still succeeds.
        try {
            if (persistedStorage.firstEnterDone) {
                citiesStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun getCityName(iata: String, locale: Locale = Locale(persistedStorage.locale)): String =
        citiesStorage.findTranslation(locale, iata)?.name ?: ""
}
