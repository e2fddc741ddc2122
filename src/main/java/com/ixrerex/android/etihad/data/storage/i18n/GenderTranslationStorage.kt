/*
 * Stores gender label translations for each locale as JSON inside one shared-preferences string,
 * and plugs into BaseTranslationStorage through keyOf, readStoredTranslations and
 * storeTranslations. Writing serializes the list and lets MultiLanguageHelper fold it into the
 * existing string for that locale and lastModified. Reading extracts that locale's item and parses
 * its dataList, returning an empty list whenever parsing fails or yields null.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.GenderTranslation
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class GenderTranslationStorage(
        sharedPreferences: SharedPreferences,
        private val multiLanguageHelper: MultiLanguageHelper,
        appPersistedStorage: AppPersistedStorage
) : BaseTranslationStorage<GenderTranslation.Entry>(multiLanguageHelper, appPersistedStorage), PersistedRepository {

    /**
     * Single preference value that carries every locale's gender translations.
     */
    private var multiLanguageArray by SharedPreferencesDelegate(
            sharedPreferences,
            KEY_GENDER_TRANSLATION_MULTI_LANGUAGE_ARRAY,
            String()
    )
    /**
     * Entries are keyed by their key field.
     */
    override fun keyOf(item: GenderTranslation.Entry): String = item.key

    override fun readStoredTranslations(locale: String): List<GenderTranslation.Entry> {
        val genderTranslationArray = multiLanguageArray
        val genderTranslationJson = multiLanguageHelper.findItemForLocale(locale, genderTranslationArray)

        // The elvis applies to the whole try expression, so both the caught-exception null and a
        // null from fromJson become emptyList().
        return try {
            val moshi: Moshi = GlobalContext.get().get()
            // Without this ParameterizedType, Moshi could not know the list's element class.
            val type = Types.newParameterizedType(
                    List::class.java,
                    GenderTranslation.Entry::class.java
            )

            moshi.adapter<List<GenderTranslation.Entry>>(type).fromJson(genderTranslationJson.dataList)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: emptyList()
    }

    override fun storeTranslations(
            lastModified: String,
            i18n: List<GenderTranslation.Entry>,
            locale: String
    ) {
        val moshi: Moshi = GlobalContext.get().get()
        val type = Types.newParameterizedType(
                List::class.java,
                GenderTranslation.Entry::class.java
        )

        val genderTranslationJson = moshi.adapter<List<GenderTranslation.Entry>>(type).toJson(i18n)

        // Not wrapped in try, so any failure in Moshi lookup, toJson or the helper is thrown to
        // the caller.
        multiLanguageArray = multiLanguageHelper.upsertItem(
                lastModified,
                dataList = genderTranslationJson,
                multiLanguageArray,
                locale = locale
        )
    }

    companion object {
        /**
         * Fixed preference key; any change makes earlier stored translations unreachable.
         */
        private const val KEY_GENDER_TRANSLATION_MULTI_LANGUAGE_ARRAY =
                "${"GenderTranslationStorage"}.${"GENDER_TRANSLATION_MULTI_LANGUAGE_ARRAY"}"
    }
}
