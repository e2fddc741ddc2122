package com.ey.model.feature.registration

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the create-account call. Every field has a default, so CreateAccountDataRequest() is the
 * empty form the registration screen starts from; tAndCAcceptDate is the terms-accepted tick.
 */
@Keep
data class CreateAccountDataRequest(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("firstName")
    val firstName: String? = null,
    @Expose
    @SerializedName("middleName")
    val middleName: String? = null,
    @Expose
    @SerializedName("lastName")
    val lastName: String? = null,
    @Expose
    @SerializedName("gender")
    val gender: String? = null,
    @Expose
    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = null,
    @Expose
    @SerializedName("email")
    val email: String? = null,
    @Expose
    @SerializedName("passportNumber")
    val passportNumber: String? = null,
    @Expose
    @SerializedName("iataBookingRef")
    val iataBookingRef: String? = null,
    @Expose
    @SerializedName("language")
    val language: String? = null,
    @Expose
    @SerializedName("consentAccepted")
    val consentAccepted: Boolean = false,
    @Expose
    @SerializedName("tAndCAcceptDate")
    val tAndCAcceptDate: Boolean = false,
    /** The member's country (the stored geo country code) sent by the create-account form. */
    @Expose
    @SerializedName("countryCode")
    val countryCode: String? = null
)
