package com.ey.model.resource

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * Token response of the sign-in provider's token endpoint (authorization-code exchange).
 */
data class LoginAuth(
    @Json(name = "access_token") @SerializedName("access_token")
    val accessToken: String,
    @Json(name = "token_type") @SerializedName("token_type")
    val tokenType: String? = null,
    @Json(name = "expires_in") @SerializedName("expires_in")
    val expiresIn: Long? = null,
    @Json(name = "scope") @SerializedName("scope")
    val scope: String? = null,
    @Json(name = "id_token") @SerializedName("id_token")
    val idToken: String? = null,
    @Json(name = "refresh_token") @SerializedName("refresh_token")
    val refreshToken: String? = null
)
