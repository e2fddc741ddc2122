/*
 * Gson model of a warning whose nullable code and title come from the same-named JSON keys; @Keep
 * keeps the class through shrinking.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Warning(
    @Expose
    @SerializedName("code")
    val code: String?,

    @Expose
    @SerializedName("title")
    val title: String?
)
