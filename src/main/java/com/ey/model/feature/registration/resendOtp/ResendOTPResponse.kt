/*
 * Maps the resend reply's action, actionCode and apiErrors keys, reusing ApiError from
 * checkAccount. All three may be null and none has a default.
 */
package com.ey.model.feature.registration.resendOtp

import androidx.annotation.Keep
import com.ey.model.feature.registration.checkAccount.ApiError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ResendOTPResponse(
    @Expose
    @SerializedName("action")
    val action: String?,
    @Expose
    @SerializedName("actionCode")
    val actionCode: String?,
    @Expose
    @SerializedName("apiErrors")
    val apiErrors: List<ApiError>?
)
