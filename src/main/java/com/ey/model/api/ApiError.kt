package com.ey.model.api

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of the "apiErrors" list of a back-end error body.
 */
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
