/*
 * Fetches the Android remote config and keeps the minimum valid app version in local storage. The
 * request is conditional on the stored Last-Modified value, and the response's header replaces it.
 * Any exception is logged and swallowed, so callers never see a failure.
 */
package com.ixrerex.android.etihad.data.repositories.config

import com.ixrerex.android.etihad.data.network.service.config.AppRemoteConfigService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.config.AppRemoteConfigStorage
import timber.log.Timber

class AppRemoteConfigRepository(private val remoteConfigService: AppRemoteConfigService,
                                private val remoteConfigStorage: AppRemoteConfigStorage,
                                private val registryStorage: RegistryStorage) : RepositoryPrototype {

    suspend fun fetch() {
        try {
            val response = remoteConfigService.getAndroidResponse(
                    urlString = registryStorage.registryConfigAndroid,
                    ifModifiedSince = remoteConfigStorage.lastModified)
            // Only a 200 updates storage. A 304 from the If-Modified-Since request, or any other
            // code, leaves the stored values as they were.
            if (response.code() == 200) {
                val data = response.body()?.data ?: emptyList()

                response.headers()["last-modified"]?.let {
                    remoteConfigStorage.lastModified = it
                } ?: run { remoteConfigStorage.lastModified = "" }

                val appMinValidVersionData = data.firstOrNull {
                    it.key == "app_min_valid_version"
                }?.value?.toString()

                // If the key is missing, the stored version becomes an empty string.
                remoteConfigStorage.appMinValidVersion = appMinValidVersionData ?: ""
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
