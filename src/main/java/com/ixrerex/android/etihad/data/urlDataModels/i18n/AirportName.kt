/*
 * Holds a versioned list of airport names, each tied to an IATA code, read from the JSON fields
 * shown.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class AirportName(
  @Json(name = "version") val version: Int,
  @Json(name = "i18n") val i18n: List<AirportNameTranslation>
)
{
  @Keep
  data class AirportNameTranslation(
      @Json(name = "iata") val iata: String,
      @Json(name = "name") val name: String
  )
}
