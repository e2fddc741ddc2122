/*
 * Versioned list of loyalty-program items, where identifierRegex maps to the JSON key
 * "identifier_regex" and @Keep guards the classes against shrinking.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class LoyaltyPrograms(
    val data: List<LoyaltyProgramsItem>,
    val version: Int
)
{
    @Keep
    data class LoyaltyProgramsItem(
        val airline: String,
        @Json(name = "identifier_regex") val identifierRegex: String
    )
}
