package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.AirportsTranslationStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.AirportName
import java.util.Locale
import timber.log.Timber

class AirportsTranslationRepository(
    private val airportsStorage: AirportsTranslationStorage,
    private val persistedStorage: AppPersistedStorage
) {
    /**
     * Locales are cached only after first entry is done; any exception is only logged, so building
     * the repository does not fail on it.
     */
    init {
        try {
            if (persistedStorage.getFirstEnterDone2()) {
                airportsStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.a(e)
        }
    }

    /**
     * The default locale is read from persisted storage on each call; a missing translation yields
     * an empty string.
     */
    fun getAirportName(iata: String, locale: Locale = Locale(persistedStorage.getLocale2())): String =
        (airportsStorage.findTranslation(locale, iata) as AirportName.AirportNameTranslation?)?.name ?: ""
}
