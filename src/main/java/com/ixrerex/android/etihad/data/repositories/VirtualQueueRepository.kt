/*
 * Fetches the virtual queues for a combined ticket-number-and-last-name key, returning the body on
 * success and null otherwise.
 */
package com.ixrerex.android.etihad.data.repositories

import com.ixrerex.android.etihad.data.network.openapimodels.Queue
import com.ixrerex.android.etihad.data.network.service.VirtualQueueService

class VirtualQueueRepository(private val virtualQueueService: VirtualQueueService) {

    suspend fun getVirtualQueue(ticketNumberAndLastname: String): List<Queue>? = virtualQueueService.getItinerary(ticketNumberAndLastname).let {
        if(it.isSuccessful) it.body() else null
    }
}
