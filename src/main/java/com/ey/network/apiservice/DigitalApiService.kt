/*
 * Fetches a static content model as a raw body, leaving parsing to the caller.
 */
package com.ey.network.apiservice

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

interface DigitalApiService {
    @GET("content/eag/demobrand/selfservice/global/en/static.model.json")
    fun fetchManageDeepLinkData(): Call<ResponseBody>
}
