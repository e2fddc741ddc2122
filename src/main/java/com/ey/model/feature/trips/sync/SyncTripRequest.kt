/*
 * Gson-serialized request body for trip sync, carrying only a nullable last name.
 */
package com.ey.model.feature.trips.sync

import com.google.gson.annotations.SerializedName

data class SyncTripRequest (
    @SerializedName("lastName")
    val lastName: String?)
