/*
 * Carries a single non-null encryptedData string as the JSON body of the resend request.
 */
package com.ey.model.feature.registration.resendOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ResendOTPRequest(
    @Expose
    @SerializedName("encryptedData")
    val encryptedData: String
)
