/*
 * Keeps airport name translations for each locale, for use by the lookups in
 * BaseTranslationStorage. All locales share one preferences string, multiLanguageArray, which
 * MultiLanguageHelper reads and rewrites. readStoredTranslations picks the entry for a locale and
 * parses its dataList as a JSON list with Moshi. storeTranslations serializes a list to JSON and
 * upserts it under that locale with its lastModified value. saveTranslations in the base class
 * stores first and then reads back, so the cache gets the value just written.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.AirportName
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class AirportsTranslationStorage(
    sharedPreferences: SharedPreferences,
    private val multiLanguageHelper: MultiLanguageHelper,
    appPersistedStorage: AppPersistedStorage,
) : BaseTranslationStorage<AirportName.AirportNameTranslation>(
    multiLanguageHelper = multiLanguageHelper,
    appPersistedStorage = appPersistedStorage,
),
    PersistedRepository {
    /**
     * Holds the translations for every locale in a single string, so storing one locale replaces
     * the whole value.
     */
    var multiLanguageArray by SharedPreferencesDelegate(
        sharedPreferences,
        MULTI_LANGUAGE_ARRAY_KEY,
        "",
    )

    /**
     * findTranslation compares this IATA code with the requested key and takes the first match, so
     * when two items share a code only the earlier one is found.
     */
    override fun keyOf(item: AirportName.AirportNameTranslation): String = item.iata

    override fun readStoredTranslations(locale: String): List<AirportName.AirportNameTranslation> {
        val airportsI18n =
            multiLanguageHelper.findItemForLocale(locale, multiLanguageArray).dataList
        return try {
            val moshi: Moshi = GlobalContext.get().get()
            val listType =
                Types.newParameterizedType(
                    MutableList::class.java,
                    AirportName.AirportNameTranslation::class.java,
                )
            val jsonAdapter: JsonAdapter<List<AirportName.AirportNameTranslation>> =
                moshi.adapter(listType)
            // A parse failure, or Moshi missing from the Koin context, is logged at debug level
            // and gives an empty list, as does a JSON null result.
            jsonAdapter.fromJson(airportsI18n)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: listOf()
    }

    /**
     * The Moshi lookup and serialization are not wrapped in a try, so a failure here propagates to
     * saveTranslations before the cache is refreshed.
     */
    override fun storeTranslations(lastModified: String, i18n: List<AirportName.AirportNameTranslation>, locale: String) {
        val airportsList = i18n

        multiLanguageArray =
            multiLanguageHelper.upsertItem(
                lastModified,
                run {
                    val moshi: Moshi = GlobalContext.get().get()
                    val listType =
                        Types.newParameterizedType(
                            MutableList::class.java,
                            AirportName.AirportNameTranslation::class.java,
                        )
                    val jsonAdapter: JsonAdapter<List<AirportName.AirportNameTranslation>> =
                        moshi.adapter(listType)
                    jsonAdapter.toJson(airportsList)
                },
                multiLanguageArray,
                locale,
            )
    }

    companion object {
        private const val MULTI_LANGUAGE_ARRAY_KEY = "AirportsTranslationStorage.MultiLanguageArray"
    }
}
