/*
 * Moshi model for one dangerous goods entry: a title and an icon value, both nullable.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class DangerousGoodsItem(
    @Json(name = "title")
    val title: String?,
    
    @Json(name = "titleIcon")
    val titleIcon: String?
)
