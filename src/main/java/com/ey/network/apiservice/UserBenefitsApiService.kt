/*
 * Declares Retrofit calls for wallet pass generation, a JWT access token, loyalty benefits and
 * account info. The caller passes the credential with each call: in the idtoken header for the two
 * wallet calls and in the Cookie header for the rest.
 */
package com.ey.network.apiservice

import com.ey.model.eygbenefits.BenefitsResponse
import com.ey.model.eygbenefits.GetUserBenefitsRequest
import com.ey.model.eygbenefits.SelectedBenefitsData
import com.ey.model.profile.ActionResponse
import com.ey.model.profile.SaveAccountInfoRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST

interface UserBenefitsApiService {

    /**
     * Returns the raw ResponseBody unparsed, so the caller reads it and must close it.
     */
    @GET("bff-wallet-gen/service/v1/generatePass")
    fun generatePass(@Header("idtoken") idToken: String): Call<ResponseBody>

    /**
     * Sends the ffpNumber argument as the idtoken header value.
     */
    @GET("bff-wallet-gen/service/v1/onejwt")
    fun getJwtAccessToken(@Header("idtoken") ffpNumber: String): Call<String>

    @POST("loyalty-benefits/service/v1/getBenefits")
    @Headers("Content-Type: application/json")
    fun getUserBenefits(
        @Header("Cookie") token: String,
        @Body getUserBenefitsRequest: GetUserBenefitsRequest
    ): Call<BenefitsResponse>

    /**
     * The reply is read as a plain String rather than a model object.
     */
    @POST("loyalty-benefits/service/v1/saveBenefits")
    @Headers("Content-Type: application/json")
    fun saveUserBenefits(
        @Header("Cookie") token: String,
        @Body selectedBenefitsData: SelectedBenefitsData
    ): Call<String>

    @PATCH("ey-profile/about/account-info/v1")
    @Headers("Content-Type: application/json")
    fun saveAccountInfo(
        @Header("Cookie") token: String,
        @Body saveAccountInfoRequest: SaveAccountInfoRequest
    ): Call<ActionResponse>
}
