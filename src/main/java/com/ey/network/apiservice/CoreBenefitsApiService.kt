/*
 * Returns an unstarted Call for the benefits list stored under a language code, whose parsed
 * entries may be null.
 */
package com.ey.network.apiservice

import com.ey.model.eygbenefits.Benefits
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CoreBenefitsApiService {
    @GET("{langCode}/profile/user-benefits.json")
    fun getAllCoreBenefits(@Path("langCode") langCode: String): Call<List<Benefits?>>
}
