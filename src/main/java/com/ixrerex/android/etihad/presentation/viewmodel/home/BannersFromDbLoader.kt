/*
 * Runs the view model's database banner load on the IO dispatcher, passing the destination, global
 * and dynamic-pricing flags fixed at construction; load suspends until that call returns.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BannersFromDbLoader(
    private val isDestinationEnabled: Boolean,
    private val viewModel: HomeViewModel,
    private val isGlobalEnabled: Boolean,
    private val fetchDynamicPricing: Boolean
) {

    suspend fun load() {
        withContext(Dispatchers.IO) {
            viewModel.loadBannersFromDb(isDestinationEnabled, isGlobalEnabled, fetchDynamicPricing)
        }
    }
}
