/*
 * Debug-logs an emitted Resource whose data is exactly true; other emissions produce no output.
 */
package com.ixrerex.android.etihad.presentation.ui.login.work_manager

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

object SaveProfileToDbCollector : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Non-Resource values throw ClassCastException at this cast.
        if ((value as Resource<*>).data == true) {
            Timber.d("Profile data local: ${value.data}")
        }
    }
}
