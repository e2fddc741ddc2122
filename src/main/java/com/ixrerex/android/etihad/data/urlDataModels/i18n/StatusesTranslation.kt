/*
 * Moshi-parsed translation payload: key-to-name entries with their locale and version, where any
 * field absent from the JSON defaults to empty or zero.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StatusesTranslation(
    @Json(name = "i18n")
    val i18n: List<Entry> = listOf(),
    @Json(name = "locale")
    val locale: String = "",
    @Json(name = "version")
    val version: Int = 0
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class Entry(
        @Json(name = "key")
        val key: String = "",
        @Json(name = "name")
        val name: String = ""
    )
}
