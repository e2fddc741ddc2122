/*
 * Holds the countries translation storage; on construction it caches locales only once the first
 * entry is done, logging and ignoring any exception.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.CountriesTranslationStorage
import timber.log.Timber

class CountriesTranslationRepository(
    val countriesStorage: CountriesTranslationStorage,
    appPersistedStorage: AppPersistedStorage
) {

    init {
        try {
            if (appPersistedStorage.firstEnterDone) {
                countriesStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
