/*
 * Identifies one trip to remove; creationDateTime is read and written under the JSON key lastName.
 */
package com.ey.model.feature.trips.request

import com.google.gson.annotations.SerializedName

data class RemoveTripItem(
    @SerializedName("recordLocator") val recordLocator: String? = null,
    @SerializedName("lastName") val creationDateTime: String? = null
)
