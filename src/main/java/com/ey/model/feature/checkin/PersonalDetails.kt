/*
 * Carries a passenger's birth date, gender, nationality, visit purpose and residence country as
 * nullable strings that Gson maps to same-named JSON keys.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PersonalDetails(
    @Expose
    @SerializedName("birthDate")
    val birthDate: String? = null,

    @Expose
    @SerializedName("gender")
    val gender: String? = null,

    @Expose
    @SerializedName("nationalityCode")
    val nationalityCode: String? = null,

    @Expose
    @SerializedName("purposeOfVisit")
    val purposeOfVisit: String? = null,

    @Expose
    @SerializedName("countryOfResidenceCode")
    val countryOfResidenceCode: String? = null
)
