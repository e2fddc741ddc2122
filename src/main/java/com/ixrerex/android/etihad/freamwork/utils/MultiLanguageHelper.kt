/*
 * Reads and edits a JSON array string of per-locale entries, each holding a locale, lastModified
 * and dataList, and formats passenger names for the stored locale. findItemForLocale and
 * upsertItem parse the array with the Moshi from the Koin global context, and input that fails to
 * parse is logged and treated as an empty list. upsertItem returns the whole updated array as a
 * string for the caller to store. clearLastModified blanks every timestamp and falls back to a
 * regex when the string is not valid JSON.
 */
package com.ixrerex.android.etihad.freamwork.utils

import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.MultiLanguageItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.util.Locale
import org.json.JSONArray
import org.koin.core.context.GlobalContext
import timber.log.Timber

class MultiLanguageHelper(private val appPersistedStorage: AppPersistedStorage) {

    fun findItemForLocale(
        locale: String,
        multiLanguageArray: String
    ): MultiLanguageItem {
        // Empty input and a missing locale both give an entry with blank lastModified and
        // dataList, so the result is never null.
        if (multiLanguageArray.isEmpty()) return MultiLanguageItem(locale, "", "")

        var list: MutableList<MultiLanguageItem>?
        try {
            val type: ParameterizedType = Types.newParameterizedType(
                List::class.java,
                MultiLanguageItem::class.java
            )

            val adapter: JsonAdapter<MutableList<MultiLanguageItem>> =
                GlobalContext.get().get<Moshi>().adapter(type)

            list = adapter.fromJson(multiLanguageArray)

        } catch (e: Exception) {
            Timber.d(e)
            list = null
        }

        list = list ?: mutableListOf()

        var item = list.firstOrNull {
            it.locale == locale
        }

        // Returns a freshly built entry whose locale is the requested one, not the parsed object.
        return if (item == null) MultiLanguageItem(locale, "", "")
        else MultiLanguageItem(locale, item.lastModified, item.dataList)

    }

    fun upsertItem(
        date: String,
        dataList: String,
        multiLanguageArray: String,
        locale: String
    ): String {
        // With no existing array the result is a one-entry array for the given locale.
        if (multiLanguageArray.isEmpty()) {
            var list: MutableList<MultiLanguageItem> = mutableListOf()
            list.add(MultiLanguageItem(locale, date, dataList))
            val type: ParameterizedType = Types.newParameterizedType(
                List::class.java,
                MultiLanguageItem::class.java
            )
            val adapter: JsonAdapter<List<MultiLanguageItem>> =
                GlobalContext.get().get<Moshi>().adapter(type)

            return adapter.toJson(list)
        }

        var list: MutableList<MultiLanguageItem>?
        try {
            val type: ParameterizedType = Types.newParameterizedType(
                List::class.java,
                MultiLanguageItem::class.java
            )

            val adapter: JsonAdapter<MutableList<MultiLanguageItem>> =
                GlobalContext.get().get<Moshi>().adapter(type)

            list = adapter.fromJson(multiLanguageArray)

        } catch (e: Exception) {
            Timber.d(e)
            list = null
        }

        list = list ?: mutableListOf()

        var isFound = false
        // Every entry whose locale matches is updated, so duplicates all get the same date and
        // data. A new entry is appended only when none match.
        for (item in list) {
            if (item.locale == locale) {
                item.lastModified = date
                item.dataList = dataList
                isFound = true
            }
        }

        if (!isFound)
            list.add(MultiLanguageItem(locale, date, dataList))

        val type: ParameterizedType = Types.newParameterizedType(
            List::class.java,
            MultiLanguageItem::class.java
        )
        val adapter: JsonAdapter<List<MultiLanguageItem>> =
            GlobalContext.get().get<Moshi>().adapter(type)

        return adapter.toJson(list)
    }

    fun clearLastModified(multiLanguageArray: String): String {
        var newMultiLanguageArray = multiLanguageArray

        try {
            val reader = JSONArray(newMultiLanguageArray)
            // optJSONObject gives null for an element that is not an object, and calling put on it
            // then throws, which sends control to the regex fallback.
            for (i in 0 until reader.length()) {
                val jsonObject = reader.optJSONObject(i)
                jsonObject.put("lastModified", "")
            }
            newMultiLanguageArray = reader.toString()
        } catch (e: Exception) {
            e.printStackTrace()

            // Blanks the text between "lastModified":" and ","dataList", so it matches only where
            // those two keys sit next to each other in that order with no spaces between them.
            newMultiLanguageArray =
                "(?<=\"lastModified\":\")(.*?)(?=\",\"dataList\")".toRegex().replace(
                    input = newMultiLanguageArray,
                    replacement = ""
                )
        }
        return newMultiLanguageArray
    }

    @ExperimentalStdlibApi
    fun formatPassengerName(passenger: Passenger?): String {
        if (passenger == null) return ""

        // Both parts are capitalized, and trim drops the leftover space when one of them is null,
        // for example "JOHN" and null give "John".
        return "${localeCapitalize(passenger.firstName)} ${localeCapitalize(passenger.lastName)}".trim()
    }

    @ExperimentalStdlibApi
    fun localeCapitalize(text: String?) =
        text?.lowercase(Locale.ENGLISH)?.capitalize(Locale(appPersistedStorage.locale)) ?: ""


}
