/*
 * Carries encryptedData and otp as nullable strings under JSON keys of the same names, with @Keep
 * protecting the class from code shrinking.
 */
package com.ey.model.feature.registration.checkAccount

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CheckAccountRequest(
    @Expose
    @SerializedName("encryptedData")
    val encryptedData: String?,
    @Expose
    @SerializedName("otp")
    val otp: String?
)
