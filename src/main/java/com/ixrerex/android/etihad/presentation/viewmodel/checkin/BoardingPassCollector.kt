/*
 * A flow collector that accepts Resource values of any type parameter; each emit call throws a
 * NullPointerException to its caller.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class BoardingPassCollector : FlowCollector<Resource<*>> {
    override suspend fun emit(result: Resource<*>) {
        throw NullPointerException()
    }
}
