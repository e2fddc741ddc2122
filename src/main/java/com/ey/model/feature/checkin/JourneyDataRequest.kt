/*
 * Carries a single query string as the request body.
 */
package com.ey.model.feature.checkin

data class JourneyDataRequest(
    val query: String
)
