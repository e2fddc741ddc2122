package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.AppTranslationStorage
import timber.log.Timber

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

}
