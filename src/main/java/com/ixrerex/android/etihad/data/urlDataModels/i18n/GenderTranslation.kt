/*
 * Holds a gender translation table: a locale, a version and a list of key-to-name entries.
 * GenderTranslationJsonAdapter applies its defaults (empty list, empty string, version 1) for any
 * missing JSON key.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GenderTranslation(
    @Json(name = "i18n") val i18n: List<Entry> = listOf(),
    @Json(name = "locale") val locale: String = "",
    @Json(name = "version") val version: Int = 1
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class Entry(
        @Json(name = "key") val key: String = "",
        @Json(name = "name") val name: String = ""
    )
}
