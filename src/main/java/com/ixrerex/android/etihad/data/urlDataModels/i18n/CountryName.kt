/*
 * Models a versioned country-name table whose entries pair a code from the iata key with a display
 * name.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CountryName(
    @Json(name = "version") val version: Int,
    @Json(name = "i18n") val i18n: List<CountryNameTranslation>
) {
    @Keep
    data class CountryNameTranslation(
        @Json(name = "iata") val iata: String,
        @Json(name = "name") val name: String
    )
}
