/*
 * Fetches reference data for a language; a null languageCode leaves the language parameter out of
 * the query entirely.
 */
package com.ey.network.apiservice

import com.ey.model.resource.reference_data.ReferenceData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ReferenceDataApiService {

    @GET("ada-services/coredata/service/v1/reference-data")
    fun getReferenceData(@Query("language") languageCode: String?): Call<ReferenceData>

}
