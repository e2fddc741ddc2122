/*
 * Moshi adapter that maps Passenger.Type to and from a JSON string.
 */
package com.ixrerex.android.etihad.data.network.moshiadapters

import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PassengerType {
    @FromJson
    fun fromJson(value: String): Passenger.Type {
        // Case-sensitive lookup by constant name, so an unrecognised string throws
        // IllegalArgumentException and the parse fails.
        return Passenger.Type.valueOf(value)
    }

    @ToJson
    fun toJson(value: Passenger.Type): String {
        return value.value
    }
}
