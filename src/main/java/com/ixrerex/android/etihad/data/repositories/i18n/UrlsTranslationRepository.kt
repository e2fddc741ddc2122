/*
 * Maps URL keys to localized URL strings, falling back to the key itself. The cache is warmed at
 * construction only after first entry.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.UrlsTranslationStorage
import timber.log.Timber
import java.util.Locale

class UrlsTranslationRepository(
    val urlsTranslationStorage: UrlsTranslationStorage,
    private val appPersistedStorage: AppPersistedStorage) {

    init {
        try {
            // If caching throws, the catch logs it and the object is still created.
            if (appPersistedStorage.firstEnterDone) {
                urlsTranslationStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Generates a Java overload taking only the key, which uses the stored locale; the result
     * comes from the entry's value field, not from name.
     */
    @JvmOverloads
    fun translate(key: String, locale: Locale = Locale(appPersistedStorage.locale)): String {
        val value = urlsTranslationStorage.findTranslation(locale, key)
        return value?.value ?: key
    }
}
