/*
 * Wraps three configuration calls of GlobalConfigApiService, each awaiting the Retrofit response
 * inside safeApiCall, so every method returns whatever safeApiCall produces rather than a raw
 * Response.
 */
package com.ixrerex.android.etihad.data.repository_impl.search

import com.ey.network.apiservice.GlobalConfigApiService
import com.ey.resources.utils.safeApiCall
import com.ixrerex.android.etihad.domain.repository.search.GlobalConfigRepository
import retrofit2.awaitResponse

class GlobalConfigRepositoryImpl(private val apiService: GlobalConfigApiService) :
    GlobalConfigRepository {
    /**
     * The caller supplies the whole url, and it is passed on unchanged.
     */
    override suspend fun getDefaultAirports(
        url: String
    ) = safeApiCall {
        apiService.getDefaultAirports(url).awaitResponse()
    }

    override suspend fun getGlobalConfig() = safeApiCall {
        apiService.getGlobalConfig().awaitResponse()
    }

    override suspend fun getPopularAndNewDestinationsConfig(airportCode: String) =
        safeApiCall {
            apiService.getPopularAndNewDestinationsConfig(airportCode).awaitResponse()
        }
}
