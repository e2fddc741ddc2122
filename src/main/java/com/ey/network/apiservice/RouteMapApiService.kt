/*
 * Suspend calls load the route map for a language and a separate version record, throwing on a
 * non-2xx reply; a null lang omits the language parameter.
 */
package com.ey.network.apiservice

import com.ey.model.routemap.AirportRoutesMap
import com.ey.model.routemap.api.VersionResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RouteMapApiService {

    @GET("ada-services/coredata/service/v2/1a-onds/search-panel")
    suspend fun getRouteMap(@Query("language") lang: String?): AirportRoutesMap

    @GET("ada-services/coredata/service/v1/onds/versioning")
    suspend fun getRouteMapVersion(): VersionResponse
}
