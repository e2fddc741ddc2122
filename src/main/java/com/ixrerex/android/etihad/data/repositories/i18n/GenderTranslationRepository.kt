/*
 * Looks up gender display text for a locale and falls back to the raw key when nothing matches.
 * Construction also warms the storage cache, but only once the first-entry flag is set.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.GenderTranslationStorage
import timber.log.Timber
import java.util.Locale

class GenderTranslationRepository(
    val genderTranslationStorage: GenderTranslationStorage,
    private val appPersistedStorage: AppPersistedStorage
) {
    init {
        // The try also covers reading the flag, so any failure is logged and construction still
        // succeeds.
        try {
            if (appPersistedStorage.firstEnterDone) {
                genderTranslationStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun translate(key: String, locale: Locale = Locale(appPersistedStorage.locale)): String {
        val value = genderTranslationStorage.findTranslation(locale, key)
        // A missing entry or a null name returns the key unchanged, so "F" with no match stays
        // "F".
        return value?.name ?: key
    }
}
