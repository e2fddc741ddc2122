/*
 * Ignores every Resource it receives, so collecting with it only runs the flow to completion.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector

private object DeleteAllTripCollector : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        /* No action required */
    }
}
