/*
 * Moshi adapter that turns the status string of a plusgrade response into PlusgradeResponse.Status
 * and back.
 */
package com.ixrerex.android.etihad.data.network.moshiadapters

import com.ixrerex.android.etihad.data.network.plusgrade.PlusgradeResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PlusgradeResponseType {
    @FromJson
    fun fromJson(value: String): PlusgradeResponse.Status {
        // Unknown status text throws rather than mapping to a default constant.
        return PlusgradeResponse.Status.valueOf(value)
    }

    @ToJson
    fun toJson(value: PlusgradeResponse.Status): String {
        return value.value
    }
}
