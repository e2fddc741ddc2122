/*
 * Keeps a JSON list of locales and its last-modified value in SharedPreferences, and resolves a
 * locale code to a LocaleItem. The lookup parses the stored JSON with the Moshi instance from
 * Koin's global context. It then returns an exact match, otherwise the first entry, otherwise a
 * built-in English item.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.data.urlDataModels.data.Locales.LocaleItem
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

open class LocalesStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    var dataList by SharedPreferencesDelegate(
        sharedPreferences,
        "OndStorage.DataList",
        "",
    )

    var lastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "OndStorage.LastModified",
        "",
    )

    /**
     * Matching compares the locale field with exact, case-sensitive equality. For example, with
     * stored entries "ar" and "fr", a request for "de" returns the "ar" entry.
     */
    fun findLocaleItem(locale: String): LocaleItem {
        val listOfLocalesJson = dataList

        val listOfLocales = try {
            // Moshi is given the parameterized List type of LocaleItem built here because the
            // generic argument is erased at runtime.
            GlobalContext.get().get<Moshi>().adapter<List<LocaleItem>>(Types.newParameterizedType(MutableList::class.java, LocaleItem::class.java)).fromJson(listOfLocalesJson)
        } catch (e: Exception) {
            // Any exception in the lookup or parse is logged and treated as no data, so orEmpty
            // turns both that case and a null result into an empty list.
            Timber.d(e)
            null
        }.orEmpty()

        listOfLocales.forEach { item ->
            if (item.locale == locale) {
                return item
            }
        }

        return when {
            listOfLocales.isNotEmpty() -> {
                listOfLocales.first()
            }

            //If empty then return this default value as fall back
            else -> {
                LocaleItem(
                    locale = "en",
                    language = "en_US",
                    name = "English (US)",
                    localizedName = "English (United States)",
                )
            }
        }
    }

    companion object
}
