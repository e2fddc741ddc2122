package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.AppTranslationStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.AppStrings
import timber.log.Timber
import java.util.Locale

class AppTranslationRepository(appPersistedStorage: AppPersistedStorage, val translationStorage: AppTranslationStorage) {

    /**
     * Locales are cached only once first entry is done; exceptions are logged and swallowed
     * instead of failing construction.
     */
    init {
        try {
            if (appPersistedStorage.firstEnterDone) {
                translationStorage.cacheLocales()
            }
        } catch (e : Exception) {
            Timber.d(e)
        }
    }

    /**
     * The app string stored under [key] for [locale], falling back to English; null when neither
     * has it.
     */
    fun getTranslation(locale: Locale, key: String): AppStrings.Item? =
        translationStorage.findTranslation(locale, key)
}
