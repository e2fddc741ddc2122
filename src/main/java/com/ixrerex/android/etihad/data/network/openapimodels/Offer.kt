package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * accepted is private, so it surfaces only through equals and toString.
 */
data class Offer (
    /** Whether the offer is accepted */
    @Json(name = "accepted") private val accepted: Boolean
)
