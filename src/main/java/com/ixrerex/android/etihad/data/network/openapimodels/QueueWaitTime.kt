/*
 * Nested wait object of Queue, in which expected stays a raw string and is not parsed into a
 * duration.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class QueueWaitTime (
    @Json(name = "expected")
    val expected: String
)
