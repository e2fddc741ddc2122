/*
 * Emits the cached profile widgets wrapped as a success, then the result of fetchWidgets, which
 * also refreshes the cache. If the fetch fails, the cached list still arrives first.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Widget
import kotlinx.coroutines.flow.FlowCollector

class ProfileWidgetsFlowBlock(private val repository: WidgetsRepository) {
    suspend fun invoke(scope: FlowCollector<NetResult<List<Widget>>>) {
        val cached = repository.getCachedWidgets(WidgetsRepository.Tags.PROFILE_SCREEN)
        scope.emit(NetResult.Success(cached))

        val fetched = repository.fetchWidgets(WidgetsRepository.Tags.PROFILE_SCREEN)
        scope.emit(fetched)
    }
}
