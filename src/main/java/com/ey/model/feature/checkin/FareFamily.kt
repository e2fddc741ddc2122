/*
 * Carries a fare family code, which Gson reads from the JSON key "code".
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FareFamily(
    @SerializedName("code")
    @Expose
    val code: String?,

)
