/*
 * Turns each emitted Resource state into an action on the shared manager; loading and reset states
 * change nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.login.work_manager

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector

class CallSyncApiCollector<T>(private val manager: ProfileTripsApiWorkManager) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is Resource.Error<*> -> {
                // Records failure on the manager; this collector never sets the flag back to true.
                manager.isBgOperationSuccess = false
            }

            is Resource.Loading<*> -> {
                // no-op
            }

            is Resource.Reset<*> -> {
                // no-op
            }

            is Resource.Success<*> -> {
                // Success leaves the flag untouched and instead starts the trip-list request on
                // the same manager.
                manager.callListTripAPI()
            }
        }
    }
}
