/*
 * Creates one ApolloClient per instance on first access, aimed at the order GraphQL path under
 * baseUrl and carrying fixed client headers.
 */
package com.ey.network

import com.apollographql.apollo.ApolloClient

class EyApolloClient(private val baseUrl: String) {
    val instance : ApolloClient by lazy {
        ApolloClient.Builder().apply {
            serverUrl("$baseUrl/ey-ssci-bff-order/retrieve-order/v1/gql")
            // Both id headers are fixed strings set once when the client is built, so every
            // request repeats the same values.
            addHttpHeader("x-transaction-id", "1e1a62e1-4372-4970-99e3-0b10c078c9f2")
                addHttpHeader("x-correlation-id", "1e1a62e1-4372-4970-99e3-0b10c078c9f2")
                addHttpHeader("x-client-channel", "MOBILE")
                addHttpHeader("x-client-application", "SSCI")
                addHttpHeader("Content-Type", "application/json")
        }.build()
    }
}
