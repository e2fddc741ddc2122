/*
 * Builds a GraphQL query that looks up journey data by last name and order id, posts it with
 * default headers, and streams Loading followed by one Success or Error.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.JourneyDataRequest
import com.ey.model.feature.checkin.JourneyDataResponse
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.awaitResponse

internal suspend fun FlowCollector<Resource<JourneyDataResponse>>.emitJourneyData(
    repository: CheckInRepositoryImpl,
    lastName: String,
    orderId: String
) {
    emit(Resource.Loading())

    // Both inputs are escaped before they go into the query, so a quote or newline stays inside
    // its string literal: O"Neil becomes O\"Neil. Backslashes are escaped first, because escaping
    // them after quotes would double the backslash just added and end the literal early.
    val query = """
                query GetJourneyData {
                    getJourneyData(input: { lastName: "${lastName.escapeGraphQlString()}", orderId: "${orderId.escapeGraphQlString()}" }) {
                        journeys
                        journeyDictionary
                        genericEligibilities
                        warnings
                        errors
                    }
                }
            """.trimIndent()

    val req = JourneyDataRequest(query = query)

    runCatching {
        repository.apiService.getJourneyData(req, headers = defaultHeaders()).awaitResponse()
    }.fold(
        onSuccess = { response ->
            if (response.isSuccessful && response.body() != null) {
                emit(Resource.Success(response.body()!!))
            } else {
                // Non-2xx or bodiless responses give Error with the HTTP message and code; thrown
                // failures give Error with only the localized message.
                emit(Resource.Error(response.message(), response.code()))
            }
        },
        onFailure = { emit(Resource.Error(it.localizedMessage)) }
    )
}

/** Escapes a value for use inside a double-quoted GraphQL string literal. */
private fun String.escapeGraphQlString(): String =
    replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
