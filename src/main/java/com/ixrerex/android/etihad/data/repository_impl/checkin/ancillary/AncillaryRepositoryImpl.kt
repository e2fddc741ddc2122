/*
 * Wraps the ancillary API calls as cold flows of Resource states, with the network work moved onto
 * the IO dispatcher. The catalogue and add-service calls share responseFlow, which emits Loading,
 * waits for the Retrofit reply and maps it to Success or Error. The delete call builds its own
 * flow around a blocking call with its own exception handling. Nothing runs until a flow is
 * collected, and each collection sends the request again.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary

import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryCatalogueRequest
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.checkin.ancillary.AncillaryAddServiceRequest
import com.ey.model.feature.checkin.ancillary.PostAncillaryResponse
import com.ey.network.apiservice.AncillaryServices
import com.ey.network.interceptor.defaultHeaders
import com.ey.resources.utils.safeCall
import com.ixrerex.android.etihad.domain.repository.checkIn.ancillary.AncillaryRepository
import java.io.EOFException
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import retrofit2.awaitResponse

@Singleton
class AncillaryRepositoryImpl(private val apiService: AncillaryServices) : AncillaryRepository {
    /**
     * The repository's calls as flows: Loading, then Success with the body or Error with the
     * status message and code of the reply.
     */
    override suspend fun getAncillaryService(
        journeyId: String,
        journeyElementId: String,
        requestBody: AncillaryCatalogueRequest
    ): Flow<Resource<AncillaryResponse>>? = responseFlow {
        // journeyElementId is passed as the second path value, which fetchAncillaryCatalogue calls
        // elapsedSinceCheckIn.
        fetchAncillaryCatalogue(journeyId, journeyElementId, requestBody)
    }

    override suspend fun postAncillaryService(
        journeyId: String,
        requestBody: List<AncillaryAddServiceRequest>
    ): Flow<Resource<PostAncillaryResponse>>? = responseFlow {
        postAncillaries(journeyId, requestBody)
    }

    /**
     * The call runs on every collection, after Loading, and flowOn puts both the emits and the
     * call on Dispatchers.IO. No exceptions are caught here, so anything thrown out of call
     * reaches the collector.
     */
    private fun <T> responseFlow(call: suspend () -> Response<T>): Flow<Resource<T>> = flow {
        emit(Resource.Loading())
        val response = call()
        if (response.isSuccessful) {
            // body() can be null even on a 2xx reply, so Success may carry null data.
            emit(Resource.Success(response.body()))
        } else {
            // A non-2xx status such as 404 becomes an Error holding the reply's status message and
            // the code 404.
            emit(Resource.Error(response.message(), response.code()))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun fetchAncillaryCatalogue(
        departureJourneyId: String, elapsedSinceCheckIn: String,
        request: AncillaryCatalogueRequest
    ): Response<AncillaryResponse> {
        // awaitResponse suspends until the reply arrives and returns HTTP error statuses as a
        // Response instead of throwing.
        return safeCall {
            apiService.getAncillaryCatalogue(
                departureJourneyId,
                elapsedSinceCheckIn,
                request,
                defaultHeaders()
            ).awaitResponse()
        }
    }

    suspend fun postAncillaries(
        journeyId: String,
        request: List<AncillaryAddServiceRequest>
    ): Response<PostAncillaryResponse> {
        return safeCall {
            apiService.postAncillaryService(
                journeyId,
                request,
                defaultHeaders()
            ).awaitResponse()
        }
    }


    override suspend fun deleteAncillaryService(
        journeyId: String,
        paxIndex: String
    ): Flow<Resource<Unit>>? {
        return flow<Resource<Unit>> {
            emit(Resource.Loading())
            try {
                // execute() blocks the thread, and flowOn(Dispatchers.IO) keeps that off the
                // collector's dispatcher.
                val response = apiService.deleteAncillaryService(journeyId, paxIndex, defaultHeaders()).execute()
                if (response.isSuccessful) {
                    emit(Resource.Success(data = Unit))
                } else {
                    // Unlike responseFlow, this Error carries no status code.
                    emit(Resource.Error(message = response.message()))
                }
            } catch (e: EOFException) {
                // An empty response body still counts as a successful delete
                emit(Resource.Success(data = Unit))
            } catch (e: Exception) {
                // Any other failure, such as a network error, becomes an Error with the
                // exception's message, which may be null.
                emit(Resource.Error(message = e.localizedMessage))
            }
        }.flowOn(Dispatchers.IO)
    }
}
