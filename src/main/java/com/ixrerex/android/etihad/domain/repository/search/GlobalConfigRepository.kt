/*
 * Declares how search configuration is fetched, each as a suspend call returning a Flow of
 * Resource.
 */
package com.ixrerex.android.etihad.domain.repository.search

import com.ey.model.api.Resource
import com.ey.model.feature.search.recent_search.GlobalConfigResponse
import com.ey.model.feature.search.recent_search.PopularAndNewDestinations

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface GlobalConfigRepository {
    suspend fun getGlobalConfig(): Flow<Resource<GlobalConfigResponse>>
    /**
     * Returns the unparsed okhttp ResponseBody instead of a model, so the caller must read and
     * parse it.
     */
    suspend fun getDefaultAirports(
        url: String
    ): Flow<Resource<ResponseBody>>
    suspend fun getPopularAndNewDestinationsConfig(
        urlPath: String
    ): Flow<Resource<PopularAndNewDestinations>>
}
