package com.ey.base

import com.ey.model.feature.search.recent_search.GlobalConfigResponse
import com.ey.resources.ResourceKit
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Singleton

@Singleton
class GlobalConfigHelper(
    val resourceKit: ResourceKit
) {
    /**
     * Any exception thrown by the provider, other than cancellation, is swallowed and returned as null, so callers can't
     * tell a failure from a null result.
     */
    suspend fun getGlobalConfigDetails(): GlobalConfigResponse? {
        return runCatching {
            resourceKit.globalConfigProvider.loadGlobalConfig()
        }.getOrElse {
            if (it is CancellationException) throw it
            null
        }
    }
}
