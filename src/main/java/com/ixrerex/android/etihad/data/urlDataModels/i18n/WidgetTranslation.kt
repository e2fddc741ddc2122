/*
 * Holds one locale's widget text, mapped by Moshi from JSON keys version, i18n and locale into a
 * list of key and value pairs.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class WidgetTranslation(
    @Json(name = "version")
    val version: Int,
    @Json(name = "i18n")
    val i18n: List<WidgetKeyTranslation>,
    @Json(name = "locale")
    val locale: String
) {
    @Keep
    data class WidgetKeyTranslation(
        @Json(name = "key")
        val key: String,
        @Json(name = "value")
        val value: String
    )
}
