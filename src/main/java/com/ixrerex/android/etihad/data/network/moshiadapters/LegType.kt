/*
 * Moshi adapter that maps Leg.Type to and from a JSON string.
 */
package com.ixrerex.android.etihad.data.network.moshiadapters

import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LegType {
    @FromJson
    fun fromJson(value: String): Leg.Type {
        return Leg.Type.valueOf(value)
    }

    @ToJson
    fun toJson(value: Leg.Type): String {
        // Writes the enum's value property, while reading matches the constant name.
        return value.value
    }
}
