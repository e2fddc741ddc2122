/*
 * Declares one Retrofit POST call that sends a SearchStopOverRequest as the body and returns the
 * stopover eligibility result as a TravelPackageResponse.
 */
package com.ey.network.apiservice

import com.ey.model.feature.search.SearchStopOverRequest
import com.ey.model.feature.search.TravelPackageResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface StopOverService {

    @POST("stopover/check-eligibility/v1")
    fun searchStopOverDetails(@Body searchStopOverRequest: SearchStopOverRequest): Call<TravelPackageResponse>
}
