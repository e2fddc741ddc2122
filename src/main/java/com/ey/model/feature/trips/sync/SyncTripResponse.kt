/*
 * Gson-mapped trip sync reply holding a status string and a Data payload, each null when its key
 * is missing.
 */
package com.ey.model.feature.trips.sync

import com.ey.model.feature.trips.response.Data
import com.google.gson.annotations.SerializedName

data class SyncTripResponse (
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?)
