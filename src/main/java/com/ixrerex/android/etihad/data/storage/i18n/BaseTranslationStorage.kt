package com.ixrerex.android.etihad.data.storage.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import java.util.Locale

/**
 * This is used to read translations from persisted storages
 */
abstract class BaseTranslationStorage<T>(
    multiLanguageHelper: MultiLanguageHelper,
    private val appPersistedStorage: AppPersistedStorage,
) {
    /**
     * Holds at most one entry per locale, because cachingTranslation removes any old pair before
     * adding the new one.
     */
    private val cachedTranslations: MutableList<Pair<String, List<T>>> = mutableListOf()

    // Gets a key (iata/itemKey) we use to filter the list
    internal abstract fun keyOf(item: T): String

    // Get saved translation
    internal abstract fun readStoredTranslations(locale: String): List<T>

    // Store translation
    internal abstract fun storeTranslations(lastModified: String, i18n: List<T>, locale: String)

    fun cacheLocales() {
        cachingTranslation(appPersistedStorage.locale)
        // English is always cached as the fallback. It is skipped here when it is already the
        // current locale, so it is not read twice.
        if (!appPersistedStorage.locale.equals(Locale.ENGLISH.language, ignoreCase = true)) {
            cachingTranslation(Locale.ENGLISH.language)
        }
    }

    /**
     * Drops the cached translations and reads the stored ones again, so lookups see what was
     * saved last.
     */
    fun clearCache() {
        cachedTranslations.clear()
        cacheLocales()
    }

    private fun cachingTranslation(locale: String) {
        val storedTranslations = readStoredTranslations(locale)
        cachedTranslations.removeAll { it.first == locale }
        cachedTranslations.add(Pair(locale, storedTranslations))
    }

    /**
     * This searches current locale translations if not found then it fall back to EN
     */
    fun findTranslation(locale: Locale, key: String): T? =
        cachedTranslations
            .firstOrNull { it.first == locale.language }
            ?.second
            ?.firstOrNull { keyOf(it) == key }
            ?: cachedTranslations
                .firstOrNull { it.first == Locale.ENGLISH.language }
                ?.second
                ?.firstOrNull { keyOf(it) == key }

    /**
     * This gets current locale translations if not found then it fall back to EN
     */
    fun getTranslation(locale: Locale): List<T>? =
        cachedTranslations
            .firstOrNull { it.first == locale.language }
            ?.second
            ?.takeIf { it.isNotEmpty() }
            ?: cachedTranslations
                .firstOrNull { it.first == Locale.ENGLISH.language }
                ?.second

    fun saveTranslations(lastModified: String, i18n: List<T>, locale: String) {
        storeTranslations(
            lastModified = lastModified,
            i18n = i18n,
            locale = locale,
        )
        // The cache is refreshed by reading back from storage rather than from i18n, so it holds
        // what was persisted. A failed read caches an empty list.
        cachingTranslation(locale)
    }
}
