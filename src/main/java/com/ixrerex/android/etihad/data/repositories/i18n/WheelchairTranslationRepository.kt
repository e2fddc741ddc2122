/*
 * Resolves wheelchair-assistance keys to localized names for a locale. When the first-entry flag
 * is set, the locale cache is loaded at construction and any error is only logged.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.WheelchairTranslationStorage
import timber.log.Timber
import java.util.Locale

class WheelchairTranslationRepository(
    val wheelchairTranslationStorage: WheelchairTranslationStorage,
    private val appPersistedStorage: AppPersistedStorage) {

    init {
        try {
            if(appPersistedStorage.firstEnterDone){
                wheelchairTranslationStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Without an explicit locale, the stored locale string is wrapped in Locale, for example "en"
     * gives Locale("en").
     */
    fun translate(key: String, locale: Locale = Locale(appPersistedStorage.locale)): String {
        val value = wheelchairTranslationStorage.findTranslation(locale, key)
        // Returns the key itself when no translation or no name exists.
        return value?.name ?: key
    }

}
