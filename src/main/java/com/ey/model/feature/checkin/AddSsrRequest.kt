/*
 * Bundles an order id, a last name and per-traveler SSR details; every field is nullable.
 */
package com.ey.model.feature.checkin

data class AddSsrRequest(
    val orderId: String?,
    val lastName: String?,
    val travelers: List<TravelerSsrDetails>?
)
