/*
 * Saves a list of contact details for a check-in reference and streams Loading followed by one
 * Success or Error.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.payload.ContactInformation
import com.ey.model.feature.checkin.response.ContactInformationResponse
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ContactInformationResponse>>.emitSaveContactInformation(
    repository: CheckInRepositoryImpl,
    checkInReference: String,
    request: List<ContactInformation>
) {
    emit(Resource.Loading())
    // Whatever the call returns is wrapped as Success as it is; a thrown exception becomes Error
    // with its message, or "Unknown Error" when that message is null.
    val resource: Resource<ContactInformationResponse> = runCatching {
        repository.apiService.saveContactInformationDetails(
            journeyId = checkInReference,
            requestBody = request,
            headers = defaultHeaders()
        )
    }.fold(
        onSuccess = { response -> Resource.Success(response) },
        onFailure = { throwable -> Resource.Error(throwable.message ?: "Unknown Error") }
    )

    emit(resource)
}
