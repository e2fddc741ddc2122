/*
 * Sets the manager's success flag from each emitted Resource, so the last emission decides it.
 */
package com.ixrerex.android.etihad.presentation.ui.login.work_manager

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector

class SaveTripsToDbCollector<T>(private val manager: ProfileTripsApiWorkManager) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any data other than exactly true, including null, stores false.
        manager.isBgOperationSuccess = ((value as Resource<*>).data == true)
    }
}
