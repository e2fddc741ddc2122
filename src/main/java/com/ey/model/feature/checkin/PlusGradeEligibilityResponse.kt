/*
 * Reads an offer URL and a status string from JSON.
 */
package com.ey.model.feature.checkin

import com.google.gson.annotations.SerializedName

data class PlusGradeEligibilityResponse(
    @SerializedName("offerUrl") val offerUrl: String?,
    @SerializedName("responseStatus") val responseStatus :String?
){
    /**
     * Lowercases first, so "ELIGIBLE" matches; a null status gives false.
     */
    fun isEligible() = responseStatus?.lowercase() == "eligible"
}
