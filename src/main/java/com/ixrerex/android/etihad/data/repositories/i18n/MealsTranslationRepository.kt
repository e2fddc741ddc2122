/*
 * Translates meal keys through the meals storage, defaulting to the stored app locale. The
 * constructor preloads locale data only after first entry is done.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.MealsTranslationStorage
import timber.log.Timber
import java.util.Locale

class MealsTranslationRepository(
    val mealsTranslationStorage: MealsTranslationStorage,
    private val appPersistedStorage: AppPersistedStorage) {

    init {
        // Exceptions from caching are logged rather than thrown, so a failed preload leaves the
        // repository usable.
        try {
            if(appPersistedStorage.firstEnterDone){
                mealsTranslationStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The default locale is built anew from appPersistedStorage.locale on each call, so a language
     * change applies to the next lookup.
     */
    fun translate(key : String, locale: Locale= Locale(appPersistedStorage.locale)): String {
        val value = mealsTranslationStorage.findTranslation(locale, key)
        return value?.name?: key
    }
}
