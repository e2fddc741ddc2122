/*
 * Carries a single refresh token, which may be null, and has no JSON key annotation.
 */
package com.ey.model.session

data class RefreshSessionTokenRequest(
    val refreshToken: String?,
)
