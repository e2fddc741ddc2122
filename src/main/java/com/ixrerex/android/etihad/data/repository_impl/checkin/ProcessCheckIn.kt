/*
 * Runs the check-in step for a journey and streams Loading followed by one Success or Error,
 * keeping coroutine cancellation apart from ordinary failures.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.awaitResponse

internal suspend fun FlowCollector<Resource<ProcessCheckInResponse>>.emitProcessCheckIn(
    repository: CheckInRepositoryImpl,
    checkInReference: String,
    sendConfirmationEmail: Boolean
) {
    emit(Resource.Loading())
    // A thrown exception leaves the response null; its message is kept for the error.
    val result = runCatching {
        repository.apiService.processCheckIn(
            journeyId = checkInReference,
            areSecurityQuestionsAnswered = sendConfirmationEmail,
            headers = defaultHeaders()
        ).awaitResponse()
    }
    // Cancellation is rethrown so the coroutine stops instead of emitting an Error.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    val response = result.getOrNull()

    // Any 2xx counts as success even if the body is null; when there is no response at all, the
    // error code falls back to 0.
    val resource: Resource<ProcessCheckInResponse> = if (response?.isSuccessful == true) {
        Resource.Success(response.body())
    } else {
        Resource.Error(response?.message() ?: result.exceptionOrNull()?.message, response?.code() ?: 0)
    }
    emit(resource)
}
