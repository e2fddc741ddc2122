/*
 * Resolves airport names by IATA code from the translation storage, running cacheLocales at
 * construction once the first entry is done; a missing translation yields an empty string.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.AirportsTranslationStorage
import java.util.Locale
import timber.log.Timber

class AirportsTranslationRepository(
    val airportsStorage: AirportsTranslationStorage,
    private val persistedStorage: AppPersistedStorage
) {
    init {
        try {
            if (persistedStorage.firstEnterDone) {
                airportsStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Default locale is rebuilt from persisted storage on each call.
     */
    fun getAirportName(iata: String, locale: Locale = Locale(persistedStorage.locale)): String =
        airportsStorage.findTranslation(locale, iata)?.name ?: ""
}
