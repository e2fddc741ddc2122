/*
 * Plain status and message pair, either of which may be null.
 */
package com.ey.model.feature.checkin

data class SSRResponse(
    val status: String?,
    val message: String?
)
