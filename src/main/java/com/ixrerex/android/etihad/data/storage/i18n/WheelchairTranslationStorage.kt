/*
 * Keeps wheelchair translation entries for many locales in one SharedPreferences string and
 * provides BaseTranslationStorage's read and write hooks. storeTranslations writes the list as
 * JSON with Moshi and lets MultiLanguageHelper.upsertItem merge it into multiLanguageArray.
 * readStoredTranslations takes the locale's item from findItemForLocale and parses its dataList
 * back into entries. Both get Moshi from Koin's GlobalContext, so Koin has to be started before
 * either runs.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.WheelchairTranslation
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class WheelchairTranslationStorage(
    sharedPreferences: SharedPreferences,
    private val multiLanguageHelper: MultiLanguageHelper,
    appPersistedStorage: AppPersistedStorage
) : BaseTranslationStorage<WheelchairTranslation.Entry>(multiLanguageHelper, appPersistedStorage), PersistedRepository {

    private val preferences = SharedPreferencesDelegate(
        sharedPreferences,
        KEY_MULTI_LANGUAGE_ARRAY,
        ""
    )
    /**
     * Reads and writes go through the delegate to SharedPreferences. The single string holds every
     * locale's data.
     */
    var multiLanguageArray: String by preferences

    override fun readStoredTranslations(locale: String): List<WheelchairTranslation.Entry> {
        val json = multiLanguageHelper.findItemForLocale(locale, multiLanguageArray).dataList
        var list: List<WheelchairTranslation.Entry>? = null
        // Only getting Moshi and parsing are inside the try. An exception from findItemForLocale
        // reaches the caller.
        try {
            val moshi = GlobalContext.get().get<Moshi>()
            val listType = Types.newParameterizedType(List::class.java, WheelchairTranslation.Entry::class.java)
            val adapter: JsonAdapter<List<WheelchairTranslation.Entry>> = moshi.adapter(listType)
            list = adapter.fromJson(json)
        } catch (e: Exception) {
            Timber.d(e)
        }
        // Unparseable or missing data is treated as no translations
        return list ?: emptyList()
    }

    override fun storeTranslations(
        lastModified: String,
        i18n: List<WheelchairTranslation.Entry>,
        locale: String
    ) {
        val moshi = GlobalContext.get().get<Moshi>()
        val listType = Types.newParameterizedType(List::class.java, WheelchairTranslation.Entry::class.java)
        val jsonAdapter: JsonAdapter<List<WheelchairTranslation.Entry>> = moshi.adapter(listType)
        // The stored string is read, passed to upsertItem and replaced by its result as a whole. A
        // JSON writing error here is not caught.
        multiLanguageArray = multiLanguageHelper.upsertItem(
            lastModified,
            jsonAdapter.toJson(i18n),
            multiLanguageArray,
            locale
        )
    }

    /**
     * Gives BaseTranslationStorage each wheelchair entry's key field.
     */
    override fun keyOf(item: WheelchairTranslation.Entry): String = item.key

    companion object {
        /**
         * This key is different from the other translation storages' keys, so their arrays never
         * overwrite one another.
         */
        private const val KEY_MULTI_LANGUAGE_ARRAY =
            "WheelchairTranslationStorage.WHEELCHAIR_TRANSLATION_MULTI_LANGUAGE_ARRAY"
    }
}
