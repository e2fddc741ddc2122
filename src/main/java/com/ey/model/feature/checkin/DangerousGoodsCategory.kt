/*
 * Moshi model for one titled group of dangerous goods items; both JSON fields are nullable.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class DangerousGoodsCategory(
    @Json(name = "title")
    val title: String?,
    
    @Json(name = "items")
    val items: List<DangerousGoodsItem>?
)
