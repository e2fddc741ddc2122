/*
 * Declares Retrofit suspend endpoints that read JSON content files. They cover calendar pricing
 * config per language, lounge airport mapping as raw bytes, and check-in config from a URL the
 * caller supplies. Each returns the parsed body or throws HttpException on a non-2xx reply.
 */
package com.ey.network.apiservice

import com.ey.model.feature.calendar.CalendarPricingOndConfig
import com.ey.model.feature.checkin.CheckInConfigData
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface AemContentService {

    @GET("content/dam/eag/demobrand/demobrand-shared/{langIsoCode}/json-files/calendarPricingOND.json")
    suspend fun getCalenderPricing(
        @Path("langIsoCode") languageIsoCode: String
    ): List<CalendarPricingOndConfig>

    @GET("content/dam/eag/demobrand/demobrand-shared/en/json-files/lounge-mapping.json")
    suspend fun getLoungeSupportedAirports(): ResponseBody

    @GET()
    suspend fun getNativeSsciConfig(
        @Url url: String
    ): CheckInConfigData

}
