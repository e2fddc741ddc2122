/*
 * Gson-mapped body with one exit-row suitability flag, false unless the caller sets it.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class UpdateSeatRequest(
    @SerializedName("isExitRowSuitable")
    val isExitRowSuitable: Boolean = false
) {
    override fun toString(): String =
        "UpdateSeatRequest(isExitRowSuitable=$isExitRowSuitable)"

}
