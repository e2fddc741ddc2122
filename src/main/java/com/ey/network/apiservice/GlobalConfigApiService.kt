/*
 * Fetches startup configuration: a country code map, default search airports and popular
 * destinations from caller-given URLs, and the global config JSON. Each method returns an
 * unstarted Call.
 */
package com.ey.network.apiservice

import com.ey.model.feature.search.recent_search.GlobalConfigResponse
import com.ey.model.feature.search.recent_search.PopularAndNewDestinations
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface GlobalConfigApiService {
    @GET("edge-services/countryCode")
    fun getCountryCodeBasedOnCDN(): Call<Map<String,String>>

    @GET
    fun getDefaultAirports( // default airports for search panel
        @Url url: String
    ): Call<ResponseBody>

    @GET
    fun getPopularAndNewDestinationsConfig(@Url urlPath: String): Call<PopularAndNewDestinations>

    @GET("content/eag/demobrand/demobrandcom.globalconfig.json?eycache=true")
    fun getGlobalConfig(): Call<GlobalConfigResponse>
}
