/*
 * Runs three Apollo GraphQL queries on the shared EyApolloClient instance and returns the nested
 * result of each, turning null name or booking arguments into empty strings first. The journey and
 * order-data calls return only the data field, which is null when the response carries none. The
 * order-items call turns reported errors and exceptions into ApolloException before it reads data.
 */
package com.ey.network.graphqlservice

import com.ey.network.EyApolloClient
import com.ey.network.GetJourneyDataQuery
import com.ey.network.GetOrderDataQuery
import com.ey.network.RetrieveOrderItemsQuery
import com.ey.network.exception.ApolloException
import javax.inject.Singleton

@Singleton
class BookingService(private val apolloClient: EyApolloClient) {

    suspend fun getJourneyData(lastName: String?, surName: String?): GetJourneyDataQuery.GetJourneyData? {
        val response =
            apolloClient.instance.query(GetJourneyDataQuery(lastName.orEmpty(), surName.orEmpty())).execute()

        return response.data?.getJourneyData
    }


    suspend fun getOrderData(lastName: String?, pnr: String?): GetOrderDataQuery.GetOrderData? {
        // Execute the query using the Apollo client instance
        val response = apolloClient.instance.query(GetOrderDataQuery(lastName.orEmpty(), pnr.orEmpty())).execute()

        return response.data?.getOrderData
    }

    @Throws(ApolloException::class)
    suspend fun getOrderItems(lastName: String?, pnr: String?): RetrieveOrderItemsQuery.RetrieveOrderItems? {
        val response = apolloClient.instance
            .query(RetrieveOrderItemsQuery(lastName.orEmpty(), pnr.orEmpty()))
            .execute()

        // Only the first error's message is checked, and a blank or missing message falls through
        // to the exception check.
        val errorMessage = response.errors?.firstOrNull()?.message
        if (!errorMessage.isNullOrBlank()) {
            throw ApolloException(errorMessage)
        }

        response.exception?.let { throw ApolloException(it.localizedMessage ?: it.message) }

        return response.data?.retrieveOrderItems
    }

}
