/*
 * Returns an unstarted Call for English reference data as a string map; a null category drops that
 * query parameter.
 */
package com.ey.network.apiservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AirlinesListService {


    @GET("ada-services/coredata/service/v1/reference-data?language=en")
    fun getAirlinesList(@Query("category") category: String?): Call<Map<String, String>>
}
