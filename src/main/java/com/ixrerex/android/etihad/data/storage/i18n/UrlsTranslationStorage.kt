/*
 * Keeps URL translation entries for many locales in one SharedPreferences string and provides
 * BaseTranslationStorage's read and write hooks. A store turns the list into JSON with Moshi, and
 * MultiLanguageHelper.upsertItem merges it into multiLanguageArray under the locale. A read gets
 * the locale's item through findItemForLocale and parses its dataList. Moshi comes from Koin's
 * GlobalContext, so Koin must be running before either call.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.UrlsTranslation
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class UrlsTranslationStorage(
    sharedPreferences: SharedPreferences,
    private val multiLanguageHelper: MultiLanguageHelper,
    appPersistedStorage: AppPersistedStorage
) : BaseTranslationStorage<UrlsTranslation.Entry>(multiLanguageHelper, appPersistedStorage), PersistedRepository {

    private val preferences = SharedPreferencesDelegate(
        sharedPreferences,
        KEY_MULTI_LANGUAGE_ARRAY,
        ""
    )
    /**
     * The value is stored in SharedPreferences through the delegate. One string carries the data
     * for every locale.
     */
    var multiLanguageArray: String by preferences

    override fun readStoredTranslations(locale: String): List<UrlsTranslation.Entry> {
        val json = multiLanguageHelper.findItemForLocale(locale, multiLanguageArray).dataList
        var list: List<UrlsTranslation.Entry>? = null
        try {
            // The try covers only getting Moshi and parsing. A failure in findItemForLocale on the
            // line above still reaches the caller.
            val moshi = GlobalContext.get().get<Moshi>()
            val listType = Types.newParameterizedType(List::class.java, UrlsTranslation.Entry::class.java)
            val adapter: JsonAdapter<List<UrlsTranslation.Entry>> = moshi.adapter(listType)
            list = adapter.fromJson(json)
        } catch (e: Exception) {
            Timber.d(e)
        }
        // Unparseable or missing data is treated as no translations
        return list ?: emptyList()
    }

    override fun storeTranslations(
        lastModified: String,
        i18n: List<UrlsTranslation.Entry>,
        locale: String
    ) {
        val moshi = GlobalContext.get().get<Moshi>()
        val listType = Types.newParameterizedType(List::class.java, UrlsTranslation.Entry::class.java)
        val jsonAdapter: JsonAdapter<List<UrlsTranslation.Entry>> = moshi.adapter(listType)
        // The whole string is read, changed and written back. upsertItem gets the current value
        // and returns the replacement. Unlike reading, a JSON writing error is not caught here.
        multiLanguageArray =
            multiLanguageHelper.upsertItem(
                lastModified,
                jsonAdapter.toJson(i18n),
                multiLanguageArray,
                locale
            )
    }

    /**
     * Gives BaseTranslationStorage the key field of each URL entry.
     */
    override fun keyOf(item: UrlsTranslation.Entry): String = item.key

    companion object {
        /**
         * This preference key is used only by this storage, so its array stays apart from the
         * other translation types.
         */
        private const val KEY_MULTI_LANGUAGE_ARRAY =
            "UrlsTranslationStorage.URLS_TRANSLATION_MULTI_LANGUAGE_ARRAY"
    }
}
