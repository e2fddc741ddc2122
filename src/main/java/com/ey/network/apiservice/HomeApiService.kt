/*
 * Fetches home page data: global banners for a site edition, deals, origin airports by location
 * and dynamic prices for hero banners. The deal, origin and price methods turn each map entry into
 * a query parameter through toString, and Retrofit throws if any key or value is null.
 */
package com.ey.network.apiservice

import com.ey.model.feature.home.DynamicPriceBannerResponseItem
import com.ey.model.feature.home.HomePageDealResponse
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.ey.model.feature.home.OriginAirportResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HomeApiService {

    @GET("{siteEdition}/homepage-banner.json")
    fun fetchHomePageGlobalBanners(@Path("siteEdition") siteEdition: String): Call<HomePageGlobalBannerResponse>

    /**
     * Parameters follow HashMap iteration order, not insertion order, so a map of a=1 and b=2 may
     * go out as ?b=2&a=1.
     */
    @GET("ada-services/deals-service/fetch-homepage-deals/v1")
    fun fetchHomePageDeals(
        @QueryMap requestMap: HashMap<String, Any>
    ): Call<HomePageDealResponse>

    /**
     * Only this method in the file sends the Requires-Session: true header, and it also takes the
     * language code as a path segment.
     */
    @GET("ada-services/coredata/service/v2/origins-by-geo/{langCode}/search-panel")
    @Headers("Requires-Session: true")
    fun fetchOriginAirport(
        @Path("langCode") langCode: String,
        @QueryMap requestMap: HashMap<String, Any>
    ): Call<List<OriginAirportResponse>>
    @GET("ada-services/deals-service/fetch-herobanner-deals/v1")
    fun fetchBannerDynamicPrice(
        @QueryMap requestMap: HashMap<String, Any>
    ): Call<List<DynamicPriceBannerResponseItem>>
}
