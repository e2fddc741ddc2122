/*
 * Runs the baggage-status deletion for a key on the IO dispatcher and logs any exception instead
 * of letting it propagate.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeleteBaggageStatusJob(
    private val key: String,
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        try {
            // withContext suspends until the whole deletion flow is collected.
            withContext(Dispatchers.IO) {
                DeleteBaggageStatusCollectorJob(viewModel, key).run()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error deleting baggage status for key: $key")
        }
    }
}
