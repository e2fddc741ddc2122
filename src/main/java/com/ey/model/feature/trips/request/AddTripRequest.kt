/*
 * Carries a trip's last name and record locator as a JSON body; either may be null.
 */
package com.ey.model.feature.trips.request

import com.google.gson.annotations.SerializedName

data class AddTripRequest(
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("recordLocator") val recordLocator: String? = null
)
