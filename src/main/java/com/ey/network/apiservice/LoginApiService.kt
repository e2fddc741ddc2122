/*
 * requestToken exchanges an authorisation code for tokens through a form-encoded POST to a URL the
 * caller supplies. The code_verifier field follows the PKCE scheme, and the caller also supplies
 * the Content-Type header. logout posts with no body and a Requires-Session: true header.
 */
package com.ey.network.apiservice

import com.ey.model.resource.LoginAuth
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginApiService {
    @FormUrlEncoded
    @POST
    fun requestToken(
        @Url url: String,
        @Header("Content-Type") contentType: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("scope") scope: String,
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String
    ): Call<LoginAuth>

    @Headers("Requires-Session: true")
    @POST("ey-mobile-bff-trip-store/v1/logout")
    fun logout(): Call<Void>
}
