/*
 * Keeps translated country names for several locales inside one SharedPreferences string, as the
 * country-specific implementation of BaseTranslationStorage. A write encodes the list as a JSON
 * array and passes it, with locale and lastModified, to MultiLanguageHelper, whose returned string
 * replaces the stored one. A read asks the helper for the locale's item and decodes its dataList
 * back into a list.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.CountryName
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class CountriesTranslationStorage(
    sharedPreferences: SharedPreferences,
    private val multiLanguageHelper: MultiLanguageHelper,
    appPersistedStorage: AppPersistedStorage
) : BaseTranslationStorage<CountryName.CountryNameTranslation>(multiLanguageHelper, appPersistedStorage), PersistedRepository {

    /**
     * Combined string for all locales; each get and set goes through SharedPreferencesDelegate
     * under the key below, with String() as the default.
     */
    private var multiLanguageArray by SharedPreferencesDelegate(
        sharedPreferences,
        KEY_COUNTRY_NAME_TRANSLATION_MULTI_LANGUAGE_ARRAY,
        String()
    )

    /**
     * Entries are identified by their iata field.
     */
    override fun keyOf(item: CountryName.CountryNameTranslation): String = item.iata

    override fun readStoredTranslations(locale: String): List<CountryName.CountryNameTranslation> {
        val countrysArray = multiLanguageArray
        val countryNameTranslationsJson = multiLanguageHelper.findItemForLocale(locale, countrysArray)

        // Both a null from fromJson (a dataList holding the JSON literal null) and any exception
        // end as an empty list. The locale lookup above is outside the try, so its failures reach
        // the caller.
        return try {
            val moshi: Moshi = GlobalContext.get().get()
            // Type erasure drops List's element type, so Moshi needs this ParameterizedType to
            // choose the CountryNameTranslation adapter.
            val type = Types.newParameterizedType(
                List::class.java,
                CountryName.CountryNameTranslation::class.java
            )
            moshi.adapter<List<CountryName.CountryNameTranslation>>(type).fromJson(countryNameTranslationsJson.dataList)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: emptyList()
    }

    override fun storeTranslations(
            lastModified: String,
            i18n: List<CountryName.CountryNameTranslation>,
            locale: String
    ) {
        val moshi: Moshi = GlobalContext.get().get()
        val type = Types.newParameterizedType(
            List::class.java,
            CountryName.CountryNameTranslation::class.java
        )
        val translationsJson = moshi.adapter<List<CountryName.CountryNameTranslation>>(type).toJson(i18n)

        // Nothing is caught on this path, so Koin lookup or serialization failures propagate,
        // unlike in reads.
        multiLanguageArray = multiLanguageHelper.upsertItem(
                lastModified,
                dataList = translationsJson,
                multiLanguageArray,
                locale = locale
        )
    }

    companion object {
        /**
         * Changing this key leaves previously saved translations unreachable.
         */
        private const val KEY_COUNTRY_NAME_TRANSLATION_MULTI_LANGUAGE_ARRAY =
            "${"CountriesTranslationStorage"}.${"MultiLanguageArray"}"
    }
}
