/*
 * Wraps one airlines-list service call in a cold Flow that does nothing until collected, then
 * emits Loading followed by exactly one Success or Error. A successful response passes its body
 * through unchanged, so Success can hold null.
 */
package com.ixrerex.android.etihad.data.repository_impl.ssci

import com.ey.model.api.Resource
import com.ey.network.apiservice.AirlinesListService
import com.ixrerex.android.etihad.domain.repository.ssci.AirlinesListRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse

class AirlinesListRepositoryImpl(
    private val airlinesListService: AirlinesListService
) : AirlinesListRepository {
    override suspend fun getAirlinesList(airlineCode: String?): Flow<Resource<Map<String, String>>> =
        flow {
            emit(Resource.Loading())
            // Cancellation is rethrown; any other exception becomes null and is reported as an
            // Error with the exception's message and code 0.
            var failure: Throwable? = null
            val mResponse = try {
                airlinesListService.getAirlinesList(airlineCode).awaitResponse()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                failure = e
                null
            }
            if (mResponse != null && mResponse.isSuccessful) {
                emit(Resource.Success(mResponse.body()))
            } else {
                // A non-successful response supplies its own status message and code, for example
                // 404, and the thrown failure is only consulted when no response exists.
                emit(Resource.Error(mResponse?.message() ?: failure?.message, mResponse?.code() ?: 0))
            }
        }
}
