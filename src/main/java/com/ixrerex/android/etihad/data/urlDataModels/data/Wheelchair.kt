/*
 * Models a JSON object with a "data" list of single-"key" entries and an integer "version", each
 * field defaulting when absent.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Wheelchair(
  @Json(name = "data") val `data`: List<Data> = listOf(),
  @Json(name = "version") val version: Int = 0
) {
  @Keep
  @JsonClass(generateAdapter = true)
  data class Data(
    @Json(name = "key") val key: String = ""
  )
}
