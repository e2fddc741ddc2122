/*
 * Logs whether deleting the cached baggage status for the given key succeeded, counting only data
 * equal to true as success.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BaggageStatusDeleteCollector(
    private val key: String,
) : FlowCollector<Resource<Boolean>> {

    override suspend fun emit(value: Resource<Boolean>) {
        // Null or false data counts as failure and logs a warning.
        val success = value.data == true
        if (success) {
            Timber.d("Baggage status deleted successfully for key: $key")
        } else {
            Timber.w("Failed to delete baggage status for key: $key")
        }
    }
}
