/*
 * Holds a locale string, an int version and a list of key/name entries. Every property has a
 * default, which the JSON adapters use for any member absent from the input.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MealTranslation(
    @Json(name = "i18n") val i18n: List<Entry> = emptyList(),
    @Json(name = "locale") val locale: String = "",
    @Json(name = "version") val version: Int = 0,
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class Entry(
        @Json(name = "key") val key: String = "",
        @Json(name = "name") val name: String = ""
    )
}
