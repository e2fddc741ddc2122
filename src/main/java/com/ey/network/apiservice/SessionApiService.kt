/*
 * Declares the two Retrofit POST calls that fetch a session token and refresh it. Each sends its
 * request object as the body and returns a Call that does nothing until it is executed or
 * enqueued.
 */
package com.ey.network.apiservice

import com.ey.model.session.RefreshSessionTokenRequest
import com.ey.model.session.RefreshSessionTokenResponse
import com.ey.model.session.SessionTokenRequest
import com.ey.model.session.SessionTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SessionApiService {

    @POST("ey-mobile-bff-trip-store/auth/v1/fetch-token")
    fun getSessionToken(@Body sessionTokenRequest: SessionTokenRequest): Call<SessionTokenResponse>

    @POST("ey-mobile-bff-trip-store/auth/v1/refresh-token")
    fun refreshSessionToken(@Body refreshSessionTokenRequest: RefreshSessionTokenRequest):
            Call<RefreshSessionTokenResponse>
}
