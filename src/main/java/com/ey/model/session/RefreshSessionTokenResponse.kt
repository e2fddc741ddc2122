/*
 * Gson reads the snake_case keys access_token, expires_in and token_type here, and only the access
 * token is declared non-null.
 */
package com.ey.model.session

import com.google.gson.annotations.SerializedName

data class RefreshSessionTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long?,
    @SerializedName("token_type")
    val tokenType: String?,
)
