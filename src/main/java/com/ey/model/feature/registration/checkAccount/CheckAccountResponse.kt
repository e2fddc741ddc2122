/*
 * Holds the JSON body of a check-account reply, mapped by Gson through each SerializedName key.
 * Every text field may be null, the three flags default to false and apiErrors defaults to an
 * empty list.
 */
package com.ey.model.feature.registration.checkAccount

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CheckAccountResponse(
    @Expose
    @SerializedName("action")
    val action: String?,
    @Expose
    @SerializedName("actionCode")
    val actionCode: String?,
    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String?,
    @Expose
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @Expose
    @SerializedName("city")
    val city: String?,
    @Expose
    @SerializedName("country")
    val country: String?,
    @Expose
    @SerializedName("encryptedData")
    val encryptedData: String?,
    @Expose
    @SerializedName("idd")
    val idd: String?,
    @Expose
    @SerializedName("mobNo")
    val mobNo: String?,
    @Expose
    @SerializedName("passwordSet")
    val passwordSet: Boolean = false,
    @Expose
    @SerializedName("pnoConsent")
    val pnoConsent: Boolean = false,
    @Expose
    @SerializedName("tAndCAccepted")
    val tAndCAccepted: Boolean = false,
    @Expose
    @SerializedName("apiErrors")
    val apiErrors: List<ApiError>? = listOf()
)
