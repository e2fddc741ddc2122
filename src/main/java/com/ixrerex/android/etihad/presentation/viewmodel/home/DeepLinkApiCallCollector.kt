/*
 * Clears the pull-to-refresh spinner for every result except Loading and Complete. On success, it
 * reads the body's MybRedesignJson object and runs the view model's smart-recommendation
 * processing on cached items first, then on pending trips.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/** Parses the MYB redesign JSON and processes smart recommendations. */
class DeepLinkApiCallCollector(
    private val viewModel: HomeViewModel,
    private val isRefresh: Boolean,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Loading -> Unit
            is Resource.Success<*> -> {
                viewModel.mutableViewState.update { it.copy(isPullToRefreshing = false) }
                val body = value.data as? ResponseBody
                // A null or non-ResponseBody payload exits here after the spinner is cleared.
                // string() consumes the body, so it can be read only once.
                val content = body?.string() ?: return
                try {
                    val mybContentsJson = JSONObject(content)
                        .getJSONObject("xfProperties")
                        .getJSONObject("MybRedesignJson")
                    viewModel.processSmartRecommendations(
                        viewModel.cachedItems,
                        mybContentsJson,
                        isRefresh
                    )
                    // Pending trips always pass false, so only the cached-items call uses
                    // isRefresh.
                    viewModel.processSmartRecommendations(
                        viewModel.pendingTrips,
                        mybContentsJson,
                        false
                    )
                } catch (e: JSONException) {
                    // A missing xfProperties or MybRedesignJson key throws here, which skips both
                    // processing calls.
                    Timber.e(e)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            is Resource.Error -> {
                viewModel.mutableViewState.update { it.copy(isPullToRefreshing = false) }
            }
            is Resource.Reset -> {
                viewModel.mutableViewState.update { it.copy(isPullToRefreshing = false) }
            }
            is Resource.Complete -> {}
        }
    }
}
