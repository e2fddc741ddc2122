/*
 * Groups a record locator and last name with per-traveller delete details; all three are nullable.
 */
package com.ey.model.feature.checkin

data class DeleteSsrRequest(
    val recordLocator: String?,
    val lastName: String?,
    val travelers: List<TravelerSsrDeleteDetails>?
)
