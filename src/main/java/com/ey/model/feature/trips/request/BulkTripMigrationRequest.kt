/*
 * Wraps the trips to migrate in one list under the JSON key trips.
 */
package com.ey.model.feature.trips.request

import com.google.gson.annotations.SerializedName

data class BulkTripMigrationRequest(
    @SerializedName("trips") val trips: List<BulkTripMigrationTripData>
)
