/*
 * Holds status translations for multiple locales in one SharedPreferences string and implements
 * the BaseTranslationStorage hooks for StatusesTranslation entries. On store, the entries become a
 * JSON array that MultiLanguageHelper.upsertItem merges, together with locale and lastModified,
 * into the existing string before it is saved back. On read, findItemForLocale picks the locale's
 * item and its dataList is parsed, with any failure producing an empty list.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.StatusesTranslation
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class StatusesTranslationStorage(sharedPreferences: SharedPreferences,
                                 private val multiLanguageHelper: MultiLanguageHelper,
                                 appPersistedStorage: AppPersistedStorage
) : BaseTranslationStorage<StatusesTranslation.Entry>(multiLanguageHelper, appPersistedStorage), PersistedRepository {

    /**
     * All locales' status translations live in this single delegated preference string.
     */
    private var multiLanguageArray by SharedPreferencesDelegate(
            sharedPreferences,
            KEY_STATUSES_TRANSLATION_MULTI_LANGUAGE_ARRAY,
            String()
    )

    /**
     * Status entries are identified by their key field.
     */
    override fun keyOf(item: StatusesTranslation.Entry): String = item.key

    override fun readStoredTranslations(locale: String): List<StatusesTranslation.Entry> {
        val statusesTranslationArray = multiLanguageArray
        val storedStatusesTranslationJson = multiLanguageHelper.findItemForLocale(locale, statusesTranslationArray)

        // Example: a dataList of JSON null makes fromJson return null, and a truncated array
        // throws; both give emptyList(). Only the failure is logged.
        return try {
            val moshi: Moshi = GlobalContext.get().get()
            // Moshi needs this ParameterizedType because the generic argument of List is erased.
            val type = Types.newParameterizedType(
                    List::class.java,
                    StatusesTranslation.Entry::class.java
            )

            moshi.adapter<List<StatusesTranslation.Entry>>(type).fromJson(storedStatusesTranslationJson.dataList)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: emptyList()
    }

    override fun storeTranslations(
            lastModified: String,
            i18n: List<StatusesTranslation.Entry>,
            locale: String
    ) {
        val moshi: Moshi = GlobalContext.get().get()
        val type = Types.newParameterizedType(
                List::class.java,
                StatusesTranslation.Entry::class.java
        )

        val storedStatusesTranslationJson = moshi.adapter<List<StatusesTranslation.Entry>>(type).toJson(i18n)

        // The whole stored string is replaced by the helper's result; failures here are not caught
        // and propagate.
        multiLanguageArray = multiLanguageHelper.upsertItem(
                lastModified,
                dataList = storedStatusesTranslationJson,
                multiLanguageArray,
                locale = locale
        )

    }

    companion object {
        /**
         * The key text is the literal shown here; changing it makes existing status translations
         * unreachable.
         */
        private const val KEY_STATUSES_TRANSLATION_MULTI_LANGUAGE_ARRAY =
                "${"WheelchairTranslationStorage"}.${"STATUSES_TRANSLATION_MULTI_LANGUAGE_ARRAY"}"
    }
}
