/*
 * Groups display names for cabin class codes by airline; each code entry carries a text value and
 * an integer weight.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CabinClassNames(@Json(name = "data") val data: List<CabinClassForAirline>) {
    @Keep
    data class CabinClassForAirline(
        @Json(name = "airline") val airline: String,
        @Json(name = "values") val values: List<CabinClassNameData>
    ) {
        @Keep
        data class CabinClassNameData(
            @Json(name = "code") val code: String,
            @Json(name = "value") val value: String,
            @Json(name = "weight") val weight: Int
        )
    }
}
