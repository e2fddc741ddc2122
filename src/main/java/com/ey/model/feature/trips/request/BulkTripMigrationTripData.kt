/*
 * Pairs a record locator with a last name; unlike AddTripRequest, both are non-null and must be
 * given.
 */
package com.ey.model.feature.trips.request

import com.google.gson.annotations.SerializedName

data class BulkTripMigrationTripData(
    @SerializedName("recordLocator") val recordLocator: String, @SerializedName("lastName") val lastName: String
)
