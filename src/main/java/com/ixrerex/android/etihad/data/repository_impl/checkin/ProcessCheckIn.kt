package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.awaitResponse

internal suspend fun FlowCollector<Resource<ProcessCheckInResponse>>.emitProcessCheckIn(
    repository: CheckInRepositoryImpl,
    checkInReference: String,
    sendConfirmationEmail: Boolean
) {
    emit(Resource.Loading())
    // Any thrown exception is turned into null here, so its message is lost.
    val response = runCatching {
        repository.apiService.processCheckIn(
            journeyId = checkInReference,
            areSecurityQuestionsAnswered = sendConfirmationEmail,
            headers = defaultHeaders()
        ).awaitResponse()
    }.getOrNull()

    // A null response means the call threw and is reported with code 0. A successful status may
    // still carry a null body.
    val resource: Resource<ProcessCheckInResponse> = if (response?.isSuccessful == true) {
        Resource.Success(response.body())
    } else {
        Resource.Error(response?.message(), response?.code() ?: 0)
    }
    emit(resource)
}
