/*
 * Top-level Moshi model that maps snake_case JSON keys to a list of categories plus acknowledge
 * and take-off texts; @Keep protects it from shrinking.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class DangerousGoodsResponse(
    @Json(name = "dangerous_goods")
    val dangerousGoods: List<DangerousGoodsCategory>?,
    
    @Json(name = "acknowledge_text")
    val acknowledgeText: String?,
    
    @Json(name = "take_off_instruction")
    val takeOffInstruction: String?
)
