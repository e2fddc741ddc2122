/*
 * Wraps the list of CheckInConfig entries. The list has no default and may be null.
 */
package com.ey.model.feature.checkin

data class CheckInConfigResponse(
    val checkInConfig: List<CheckInConfig>?
)
