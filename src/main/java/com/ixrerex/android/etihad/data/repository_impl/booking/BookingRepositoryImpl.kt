/*
 * Passes journey and order data requests straight to BookingService. Order items are wrapped in a
 * cold flow that emits Loading, then either Success with the result or Error with a message. Each
 * collection of that flow calls the service again.
 */
package com.ixrerex.android.etihad.data.repository_impl.booking

import com.ey.model.api.Resource
import com.ey.network.RetrieveOrderItemsQuery
import com.ey.network.graphqlservice.BookingService
import com.ixrerex.android.etihad.domain.repository.booking.BookingRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BookingRepositoryImpl(private val bookingService: BookingService) : BookingRepository {

    private val genericMessage by lazy { "An unexpected error occurred" }

    override suspend fun getJourneyData(
        orderCode: String,
        flightId: String
    ) = bookingService.getJourneyData(orderCode, flightId)

    override suspend fun getOrderData(
        orderCode: String,
        lastName: String
    ) = bookingService.getOrderData(orderCode, lastName)

    override suspend fun getOrderItems(
        orderCode: String,
        lastName: String
    ): Flow<Resource<RetrieveOrderItemsQuery.RetrieveOrderItems>> = flow {
        emit(Resource.Loading())
        val orderItems = try {
            bookingService.getOrderItems(orderCode, lastName)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an
            // Error.
            throw e
        } catch (e: Exception) {
            (e.localizedMessage ?: e.message ?: genericMessage).also { message ->
                emit(Resource.Error(message))
            }
            // Ends the flow after the Error, so Success is never emitted for a failed call.
            return@flow
        }
        emit(Resource.Success(orderItems))
    }
}
