/*
 * Downloads the registry from a URL given by the caller, as a conditional GET.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.urlDataModels.Registry
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface RegistryService {
    /**
     * If-Modified-Since lets the server answer 304 Not Modified, and Response passes that status
     * to the caller instead of throwing.
     */
    @GET
    suspend fun getRegistry(
        @Url urlString: String,
        @Header("If-Modified-Since") ifModifiedSince: String
    ): Response<Registry>
}
