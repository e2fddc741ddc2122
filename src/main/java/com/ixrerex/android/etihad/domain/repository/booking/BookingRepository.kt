package com.ixrerex.android.etihad.domain.repository.booking

import com.ey.model.api.Resource
import com.ey.network.GetJourneyDataQuery
import com.ey.network.GetOrderDataQuery
import com.ey.network.RetrieveOrderItemsQuery
import kotlinx.coroutines.flow.Flow

/**
 * Booking (order) data from the GraphQL back end.
 */
interface BookingRepository {
    suspend fun getJourneyData(orderCode: String, flightId: String): GetJourneyDataQuery.GetJourneyData?

    suspend fun getOrderData(orderCode: String, lastName: String): GetOrderDataQuery.GetOrderData?

    /** Loading first, then the order items or an Error with the failure's message. */
    suspend fun getOrderItems(
        orderCode: String,
        lastName: String
    ): Flow<Resource<RetrieveOrderItemsQuery.RetrieveOrderItems>>
}
