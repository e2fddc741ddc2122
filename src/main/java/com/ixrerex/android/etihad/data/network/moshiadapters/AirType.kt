/*
 * Moshi adapter that reads and writes Air.Type as a plain JSON string.
 */
package com.ixrerex.android.etihad.data.network.moshiadapters

import com.ixrerex.android.etihad.data.network.openapimodels.Air
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AirType {
    @FromJson
    fun fromJson(value: String): Air.Type {
        // Looks up by constant name, case-sensitive, and an unknown string throws
        // IllegalArgumentException.
        return Air.Type.valueOf(value)
    }

    @ToJson
    fun toJson(value: Air.Type): String {
        return value.value
    }
}
