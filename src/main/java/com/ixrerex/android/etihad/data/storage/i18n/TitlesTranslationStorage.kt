/*
 * Keeps title translation entries for many locales in one SharedPreferences string and provides
 * the read and write hooks for BaseTranslationStorage. storeTranslations turns a locale's list
 * into JSON with Moshi and merges it into multiLanguageArray through
 * MultiLanguageHelper.upsertItem. readStoredTranslations gets that locale's item back and parses
 * its dataList. Both take Moshi from Koin's GlobalContext, so Koin must be started first.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.TitlesTranslation
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class TitlesTranslationStorage(
    sharedPreferences: SharedPreferences,
    private val multiLanguageHelper: MultiLanguageHelper,
    appPersistedStorage: AppPersistedStorage
) : BaseTranslationStorage<TitlesTranslation.Entry>(multiLanguageHelper, appPersistedStorage), PersistedRepository {

    private val preferences = SharedPreferencesDelegate(
        sharedPreferences,
        KEY_MULTI_LANGUAGE_ARRAY,
        ""
    )
    /**
     * Every read and assignment goes through the delegate to SharedPreferences. The string holds
     * all locales together.
     */
    var multiLanguageArray: String by preferences

    override fun readStoredTranslations(locale: String): List<TitlesTranslation.Entry> {
        val json = multiLanguageHelper.findItemForLocale(locale, multiLanguageArray).dataList
        var list: List<TitlesTranslation.Entry>? = null
        try {
            // Only getting Moshi and parsing happen inside the try. An exception from
            // findItemForLocale above reaches the caller.
            val moshi = GlobalContext.get().get<Moshi>()
            val listType = Types.newParameterizedType(List::class.java, TitlesTranslation.Entry::class.java)
            val adapter: JsonAdapter<List<TitlesTranslation.Entry>> = moshi.adapter(listType)
            list = adapter.fromJson(json)
        } catch (e: Exception) {
            Timber.d(e)
        }
        // Unparseable or missing data is treated as no translations
        return list ?: emptyList()
    }

    override fun storeTranslations(
        lastModified: String,
        i18n: List<TitlesTranslation.Entry>,
        locale: String
    ) {
        val moshi = GlobalContext.get().get<Moshi>()
        val listType = Types.newParameterizedType(List::class.java, TitlesTranslation.Entry::class.java)
        val jsonAdapter: JsonAdapter<List<TitlesTranslation.Entry>> = moshi.adapter(listType)
        // The whole string is read, changed and written back: the current value goes into
        // upsertItem and its result replaces it. Errors while writing the JSON are not caught
        // here.
        multiLanguageArray =
            multiLanguageHelper.upsertItem(
                lastModified,
                jsonAdapter.toJson(i18n),
                multiLanguageArray,
                locale
            )
    }

    /**
     * Gives BaseTranslationStorage each entry's key field.
     */
    override fun keyOf(item: TitlesTranslation.Entry): String = item.key

    companion object {
        /**
         * This key differs from the other translation storages' keys, so they never overwrite each
         * other's arrays.
         */
        private const val KEY_MULTI_LANGUAGE_ARRAY =
            "TitlesTranslationStorage.TITLES_TRANSLATION_MULTI_LANGUAGE_ARRAY"
    }
}
