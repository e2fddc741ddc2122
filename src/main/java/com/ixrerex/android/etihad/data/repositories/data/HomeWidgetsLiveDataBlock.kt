/*
 * Emits the cached home-screen widgets, runs the legacy fetch that rewrites that cache, then emits
 * the cache again. Observers first see stored data and then refreshed data, or the same data twice
 * if the fetch fails.
 */
package com.ixrerex.android.etihad.data.repositories.data

import androidx.lifecycle.LiveDataScope
import com.ixrerex.android.etihad.data.network.openapimodels.Widget

class HomeWidgetsLiveDataBlock(private val repository: WidgetsRepository) {
    suspend fun invoke(scope: LiveDataScope<List<Widget>>) {

        // Immediately emit cached data
        scope.emit(repository.getCachedWidgets(WidgetsRepository.Tags.HOME_SCREEN))

        // Fetch new data
        repository.fetchWidgetsLegacy(tag = WidgetsRepository.Tags.HOME_SCREEN)

        // Emit new data
        scope.emit(repository.getCachedWidgets(WidgetsRepository.Tags.HOME_SCREEN))
    }
}
