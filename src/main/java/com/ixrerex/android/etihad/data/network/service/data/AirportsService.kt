/*
 * Retrofit interface with two airport fetches. One takes a full URL and an If-Modified-Since value
 * and yields Airports. The other calls the relative "airports" path against the base URL and
 * returns a list of AirportInformationWithDestinations.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.network.openapimodels.AirportInformationWithDestinations
import com.ixrerex.android.etihad.data.urlDataModels.data.Airports
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface AirportsService {
    @GET
    suspend fun getAirportsResponse(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<Airports>

    /** The older version's airport list (data/repositories/AirportsRepository), from the app's API. */
    @GET("airports")
    suspend fun getAirports(): Response<List<AirportInformationWithDestinations>>
}
