/*
 * Keeps the app's UI string translations for each locale, matched by item key, on top of the
 * caching and fallback logic in BaseTranslationStorage. Every locale's strings are held as JSON
 * inside one preferences value, and MultiLanguageHelper finds or upserts the entry for a locale.
 * Reading parses that entry's dataList into AppStrings.Item objects. Writing turns a list back
 * into JSON and merges it in with its lastModified value.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.AppStrings
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class AppTranslationStorage(
    sharedPreferences: SharedPreferences,
    private val multiLanguageHelper: MultiLanguageHelper,
    appPersistedStorage: AppPersistedStorage,
) : BaseTranslationStorage<AppStrings.Item>(
    multiLanguageHelper = multiLanguageHelper,
    appPersistedStorage = appPersistedStorage,
),
    PersistedRepository {
    // First initiate everything to empty, if there isn't any in the preferences
    var multiLanguageArray by SharedPreferencesDelegate(
        sharedPreferences,
        MULTI_LANGUAGE_ARRAY_KEY,
        "",
    )

    /**
     * findTranslation matches callers' lookup keys against this value, and the first item with an
     * equal key wins.
     */
    override fun keyOf(item: AppStrings.Item): String = item.key

    override fun readStoredTranslations(locale: String): List<AppStrings.Item> {
        val appStringsI18n =
            multiLanguageHelper.findItemForLocale(locale, multiLanguageArray).dataList

        return try {
            // Moshi is fetched from the global Koin container inside the try, so a missing binding
            // also ends in the empty-list fallback.
            val moshi: Moshi = GlobalContext.get().get()
            val listType =
                Types.newParameterizedType(
                    MutableList::class.java,
                    AppStrings.Item::class.java,
                )
            val jsonAdapter: JsonAdapter<List<AppStrings.Item>> =
                moshi.adapter(listType)
            // Unparseable JSON throws and is logged, and a JSON null gives null; both cases end as
            // an empty list, which getTranslation treats as absent and answers from English.
            jsonAdapter.fromJson(appStringsI18n)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: listOf()
    }

    override fun storeTranslations(lastModified: String, i18n: List<AppStrings.Item>, locale: String) {
        val appStrings = i18n
        // The new string is built from the current multiLanguageArray, so entries for other
        // locales pass through upsertItem rather than being dropped here.
        multiLanguageArray =
            multiLanguageHelper.upsertItem(
                lastModified,
                run {
                    val moshi: Moshi = GlobalContext.get().get()
                    val listType =
                        Types.newParameterizedType(
                            MutableList::class.java,
                            AppStrings.Item::class.java,
                        )
                    val jsonAdapter: JsonAdapter<List<AppStrings.Item>> =
                        moshi.adapter(listType)
                    jsonAdapter.toJson(appStrings)
                },
                multiLanguageArray,
                locale,
            )
    }

    companion object {
        private const val MULTI_LANGUAGE_ARRAY_KEY = "AppTranslationStorage.MultiLanguageArray"
    }
}
