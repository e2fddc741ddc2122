/*
 * Persists first-launch carousel translations per locale in a single SharedPreferences string and
 * supplies the hooks BaseTranslationStorage overrides. storeTranslations serializes the entries
 * with a Moshi instance fetched from Koin and merges them through MultiLanguageHelper.upsertItem.
 * readStoredTranslations reverses this: it picks the locale's item with findItemForLocale and
 * parses its dataList. Because every call reads and rewrites the whole string, all locales share
 * one preference value.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.FirstLaunchCarouselTranslation
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class FirstLaunchCarouselTranslationStorage(sharedPreferences: SharedPreferences,
                                            private val multiLanguageHelper: MultiLanguageHelper,
                                            appPersistedStorage: AppPersistedStorage
) : BaseTranslationStorage<FirstLaunchCarouselTranslation.Entry>(multiLanguageHelper, appPersistedStorage), PersistedRepository {

    /**
     * Holds the helper-managed string covering every stored locale, read and written through
     * SharedPreferencesDelegate.
     */
    private var multiLanguageArray by SharedPreferencesDelegate(
            sharedPreferences,
            KEY_FIRST_LAUNCH_CAROUSEL_TRANSLATION_MULTI_LANGUAGE_ARRAY,
            String()
    )

    /**
     * Uses the entry's key field as its identity.
     */
    override fun keyOf(item: FirstLaunchCarouselTranslation.Entry): String = item.key

    override fun readStoredTranslations(locale: String): List<FirstLaunchCarouselTranslation.Entry> {
        val firstLaunchCarouselTranslationArray = multiLanguageArray
        val firstLaunchCarouselTranslationJson = multiLanguageHelper.findItemForLocale(locale, firstLaunchCarouselTranslationArray)

        // Moshi is resolved inside the try, so a failed lookup is logged and returns an empty
        // list. For example, a dataList of "[]" decodes to an empty list, while malformed JSON
        // throws, is logged at debug level, and gives the same empty result. Callers cannot tell
        // the two apart.
        return try{
            val moshi: Moshi = GlobalContext.get().get()
            // A parameterized List type is needed because the generic argument is erased at
            // runtime.
            val type = Types.newParameterizedType(
                    List::class.java,
                    FirstLaunchCarouselTranslation.Entry::class.java
            )

            moshi.adapter<List<FirstLaunchCarouselTranslation.Entry>>(type).fromJson(firstLaunchCarouselTranslationJson.dataList)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: emptyList()
    }

    override fun storeTranslations(lastModified: String,
                                   i18n: List<FirstLaunchCarouselTranslation.Entry>,
                                   locale: String) {
        val moshi: Moshi = GlobalContext.get().get()
        val type = Types.newParameterizedType(
                List::class.java,
                FirstLaunchCarouselTranslation.Entry::class.java
        )

        val firstLaunchCarouselTranslationJson = moshi.adapter<List<FirstLaunchCarouselTranslation.Entry>>(type).toJson(i18n)

        // The current array is read before the assignment, so the helper works from what is stored
        // now and its result overwrites it.
        multiLanguageArray = multiLanguageHelper.upsertItem(
                lastModified,
                dataList = firstLaunchCarouselTranslationJson,
                multiLanguageArray,
                locale = locale
        )
    }

    companion object {
        /**
         * Both halves are constants, so the key is fixed; renaming it orphans existing data.
         */
        private const val KEY_FIRST_LAUNCH_CAROUSEL_TRANSLATION_MULTI_LANGUAGE_ARRAY =
                "${"FirstLaunchCarouselTranslationStorage"}.${"FIRST_LAUNCH_CAROUSEL_TRANSLATION_MULTI_LANGUAGE_ARRAY"}"
    }
}
