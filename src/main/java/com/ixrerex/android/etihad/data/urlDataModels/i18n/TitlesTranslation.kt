/*
 * Moshi-parsed translation payload: key-to-name entries with their locale and version, where
 * absent JSON fields default to empty or zero.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class rather than a data class, so two instances compare by identity and have no copy or
 * toString.
 */
@Keep
@JsonClass(generateAdapter = true)
class TitlesTranslation(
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
