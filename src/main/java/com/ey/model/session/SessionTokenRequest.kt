/*
 * Carries a device id and an optional access code; the access code defaults to null when the
 * caller leaves it out.
 */
package com.ey.model.session

data class SessionTokenRequest(
    val deviceId: String?,
    val accessCode: String? = null,
)
