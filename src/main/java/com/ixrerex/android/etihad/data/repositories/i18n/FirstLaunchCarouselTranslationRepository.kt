/*
 * Wraps the first-launch carousel translation storage: construction caches its locales only once
 * the first entry is done, logging and ignoring any failure.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.FirstLaunchCarouselTranslationStorage
import timber.log.Timber
import java.util.Locale

class FirstLaunchCarouselTranslationRepository(
    val firstLaunchCarouselStorage: FirstLaunchCarouselTranslationStorage,
    appPersistedStorage: AppPersistedStorage
) {

    init {
        try {
            if (appPersistedStorage.firstEnterDone) {
                firstLaunchCarouselStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Falls back to the key itself when no translation or value is found, so a missing key "title"
     * returns "title".
     */
    fun translate(key: String, locale: Locale): String {
        return firstLaunchCarouselStorage.findTranslation(locale, key)?.value ?: key
    }
}
