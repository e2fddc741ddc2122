/*
 * Gson reads camelCase keys here, unlike the snake_case refresh response. Only accessToken is
 * declared non-null, while refreshToken, ffp, expiresIn and tokenType may be null.
 */
package com.ey.model.session

import com.google.gson.annotations.SerializedName

data class SessionTokenResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("ffp")
    val ffp: String?,
    @SerializedName("expiresIn")
    val expiresIn: Long?,
    @SerializedName("tokenType")
    val tokenType: String?,
)
