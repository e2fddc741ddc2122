/*
 * Holds a localized wheelchair list as key/name entries, along with its locale and version. Every
 * property has a default, so members absent from the JSON fall back to empty or zero.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WheelchairTranslation(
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
    @Json(name = "name")
    val name: String = ""
  )
}
