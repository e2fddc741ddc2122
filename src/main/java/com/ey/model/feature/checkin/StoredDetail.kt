/*
 * Groups stored document, address, personal details and phone number into one object that Gson
 * maps by the serialized names.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.ey.model.feature.checkin.payload.PhoneNumber
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class StoredDetail(
    @SerializedName("document")
    @Expose
    val document: Document?,
    @SerializedName("address")
    @Expose
    val address: Address?,
    @SerializedName("personalDetails")
    @Expose
    val personalDetails: PersonalDetails?,
    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: PhoneNumber?
)
