package com.ey.model.feature.registration

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the verify-account call that activates an enrolment and sets its password;
 * isConsentAccepted is "1" or "0".
 */
@Keep
data class AccountActivationRequest(
    @Expose
    @SerializedName("confirmationNumber")
    val confirmationNumber: String,
    @Expose
    @SerializedName("countryCode")
    val countryCode: String,
    @Expose
    @SerializedName("deviceId")
    val deviceId: String,
    @Expose
    @SerializedName("mobileNumberCountryCode")
    val mobileNumberCountryCode: String,
    @Expose
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @Expose
    @SerializedName("password")
    val password: String,
    @Expose
    @SerializedName("isConsentAccepted")
    val isConsentAccepted: String
)
