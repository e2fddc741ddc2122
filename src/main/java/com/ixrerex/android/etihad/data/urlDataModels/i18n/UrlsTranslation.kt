/*
 * Holds a locale's URL translations as key/value entries plus a version. Every property has a
 * default, which the generated adapter's defaults constructor applies when the JSON omits it.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class UrlsTranslation(
    @Json(name = "i18n")
    val i18n: List<Entry> = listOf(),
    @Json(name = "locale")
    val locale: String = "",
    @Json(name = "version")
    val version: Int = 0
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class Entry(
        @Json(name = "key")
        val key: String = "",
        @Json(name = "value")
        val value: String = ""
    )
}
