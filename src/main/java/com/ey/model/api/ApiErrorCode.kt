package com.ey.model.api

/**
 * HTTP status codes the network layer reacts to.
 */
enum class ApiErrorCode(val code: Int) {
    /** The session-token call answers 401 once the refresh token has expired. */
    REFRESH_TOKEN_EXPIRED(401)
}
