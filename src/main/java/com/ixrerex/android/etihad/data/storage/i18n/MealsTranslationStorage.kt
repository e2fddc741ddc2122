/*
 * Saves meal translations for several locales in one SharedPreferences entry as a subclass of
 * BaseTranslationStorage. storeTranslations JSON-encodes the list, then replaces the entry with
 * the string MultiLanguageHelper builds from it, the locale, lastModified and the current entry.
 * readStoredTranslations locates the locale's item in that entry and decodes its dataList. The
 * Moshi instance is pulled from Koin's global context on each call, not injected.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.MealTranslation
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class MealsTranslationStorage(sharedPreferences: SharedPreferences,
                              private val multiLanguageHelper: MultiLanguageHelper,
                              appPersistedStorage: AppPersistedStorage): BaseTranslationStorage<MealTranslation.Entry>(multiLanguageHelper, appPersistedStorage), PersistedRepository {

    /**
     * Delegated property whose reads and writes go to SharedPreferences under the meals key,
     * defaulting to String().
     */
    private var multiLanguageArray by SharedPreferencesDelegate(
            sharedPreferences,
            KEY_MEALS_TRANSLATION_MULTI_LANGUAGE_ARRAY,
            String()
    )

    /**
     * Meals entries are matched by their key field.
     */
    override fun keyOf(item: MealTranslation.Entry): String = item.key

    override fun readStoredTranslations(locale: String): List<MealTranslation.Entry> {
        val multiLanguageMealsTranslationArray = multiLanguageArray
        val storedMealsTranslationJson = multiLanguageHelper.findItemForLocale(locale, multiLanguageMealsTranslationArray)

        // Any exception here, including a missing Moshi binding or bad JSON, is logged with
        // Timber.d and turns into an empty list.
        return try {
            val moshi: Moshi = GlobalContext.get().get()
            // The ParameterizedType is required because List's element type is erased at runtime.
            val type = Types.newParameterizedType(
                    List::class.java,
                    MealTranslation.Entry::class.java
            )

            moshi.adapter<List<MealTranslation.Entry>>(type).fromJson(storedMealsTranslationJson.dataList)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: emptyList()
    }

    override fun storeTranslations(
            lastModified: String,
            i18n: List<MealTranslation.Entry>,
            locale: String
    ) {
        val moshi:Moshi = GlobalContext.get().get()
        val type = Types.newParameterizedType(
                List::class.java,
                MealTranslation.Entry::class.java
        )
        val mealsTranslationJson = moshi.adapter<List<MealTranslation.Entry>>(type).toJson(i18n)

        // Reads the current array and writes the helper's result back; exceptions are not caught
        // here.
        multiLanguageArray = multiLanguageHelper.upsertItem(
                lastModified,
                dataList = mealsTranslationJson,
                multiLanguageArray,
                locale = locale
        )
    }

    companion object {
        /**
         * Renaming this key strands translations already saved under it.
         */
        private const val KEY_MEALS_TRANSLATION_MULTI_LANGUAGE_ARRAY =
                "${"MealsTranslationStorage"}.${"MEALS_TRANSLATION_MULTI_LANGUAGE_ARRAY"}"
    }
}
