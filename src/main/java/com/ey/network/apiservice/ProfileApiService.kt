/*
 * Returns an unstarted Call for the profile with no parameters, sending a Requires-Session: true
 * header.
 */
package com.ey.network.apiservice

import com.ey.model.feature.settings.profile.ProfileResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface ProfileApiService {

    @Headers("Requires-Session: true")
    @GET("ey-mobile-profile/service/v1/getProfile")
    fun getProfile(): Call<ProfileResponse>


}
