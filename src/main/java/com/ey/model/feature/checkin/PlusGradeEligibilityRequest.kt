/*
 * Sends a booking reference and last name under the JSON keys pnr and lastName.
 */
package com.ey.model.feature.checkin

import com.google.gson.annotations.SerializedName

data class PlusGradeEligibilityRequest(
    @SerializedName("pnr") val pnr: String?,
    @SerializedName("lastName") val lastName: String?,
)
