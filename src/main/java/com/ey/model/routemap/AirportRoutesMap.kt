/*
 * Wraps the top-level JSON object, mapping string keys to Airport records.
 */
package com.ey.model.routemap

import com.google.gson.annotations.SerializedName

data class AirportRoutesMap(
    @SerializedName("airport_routes_map") val airportRoutesMap: Map<String, Airport>
)
