/*
 * Describes one API error as four nullable strings (code, message, source and type), each bound to
 * the JSON key of the same name.
 */
package com.ey.model.feature.registration.checkAccount

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ApiError(
    @Expose
    @SerializedName("code")
    val code: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("source")
    val source: String?,
    @Expose
    @SerializedName("type")
    val type: String?
)
