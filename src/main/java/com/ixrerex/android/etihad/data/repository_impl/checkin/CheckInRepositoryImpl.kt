/*
 * Exposes the check-in calls of ManageJourneyRepository over CheckInApiService, turning each
 * endpoint into a Flow of Resource. Three patterns are used: hand-written flow builders (the
 * cancel calls), apiCallFlow blocks that await a Retrofit response, and delegation to helper
 * functions that take this repository so they can reach apiService. The requests built in this
 * file pass defaultHeaders(). Calls that block on execute(), and two delegated flows, are moved to
 * Dispatchers.IO with flowOn, while the rest run wherever the helper or the collector puts them.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.calendar.CalendarPriceResponse
import com.ey.model.feature.calendar.PriceRequest
import com.ey.model.feature.checkin.AddSsrRequest
import com.ey.model.feature.checkin.BoardingPassRequest
import com.ey.model.feature.checkin.BoardingPassResponse
import com.ey.model.feature.checkin.BoardingPassSendEmailRequest
import com.ey.model.feature.checkin.DeleteSsrRequest
import com.ey.model.feature.checkin.FrequentFlyerRequest
import com.ey.model.feature.checkin.JourneyDataResponse
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.model.feature.checkin.RegulatoryDetailsRequest
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.ey.model.feature.checkin.payload.ContactInformation
import com.ey.model.feature.checkin.payload.EmergencyContact
import com.ey.model.feature.checkin.response.ContactInformationResponse
import com.ey.network.apiservice.CheckInApiService
import com.ey.network.interceptor.defaultHeaders
import com.ey.resources.utils.apiCallFlow
import com.ixrerex.android.etihad.data.repository_impl.checkin.getBoardingPassShareURL as getBoardingPassShareResponse
import com.ixrerex.android.etihad.data.repository_impl.checkin.getUnPaid as getUnPaidResponse
import com.ixrerex.android.etihad.data.repository_impl.checkin.saveEmergencyContactDetails as saveEmergencyContactDetailsFlow
import com.ixrerex.android.etihad.data.repository_impl.checkin.submitFrequentFlyerDetails as submitFrequentFlyerDetailsFlow
import com.ixrerex.android.etihad.data.repository_impl.checkin.submitRegulatoryDetails as submitRegulatoryDetailsFlow
import com.ixrerex.android.etihad.data.repository_impl.checkin.validateCheckIn as validateCheckInResponse
import com.ixrerex.android.etihad.domain.repository.trips.ManageJourneyRepository
import java.io.EOFException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.awaitResponse

/**
 * Each call returns a cold Flow, so nothing hits the network until it is collected. Each
 * collection makes a fresh request that first emits Loading and then one Success or Error.
 * The bodies of most calls stand in the files beside this one (emitJourneyData, ...Flow, and the
 * extension functions of the same names, reached here under other names so that the members do
 * not call themselves).
 */
class CheckInRepositoryImpl(val apiService: CheckInApiService) : ManageJourneyRepository {

    override fun getJourneyData(
        lastName: String,
        orderId: String
    ): Flow<Resource<JourneyDataResponse>> = flow {
        // The qualified this is needed because a bare this inside flow {} is the FlowCollector,
        // not the repository. No flowOn is applied here, unlike the cancel calls.
        emitJourneyData(this@CheckInRepositoryImpl, lastName, orderId)
    }

    override suspend fun saveContactInformation(
        journeyId: String,
        requestBody: List<ContactInformation>
    ): Flow<Resource<ContactInformationResponse>> = flow {
        emitSaveContactInformation(this@CheckInRepositoryImpl, journeyId, requestBody)
    }

    override suspend fun processCheckIn(
        journeyId: String,
        areSecurityQuestionsAnswered: Boolean,
    ): Flow<Resource<ProcessCheckInResponse>> = flow {
        emitProcessCheckIn(this@CheckInRepositoryImpl, journeyId, areSecurityQuestionsAnswered)
    }

    override fun getCalendarPrices(priceRequest: PriceRequest): Flow<Resource<CalendarPriceResponse>> = flow {
        emitCalendarPrices(this@CheckInRepositoryImpl, priceRequest)
    }

    /**
     * Outside a flow builder, this is already the repository, so it is passed unqualified.
     */
    override suspend fun getBoardingPass(journeyId: String): Flow<Resource<BoardingPassResponse>> =
        getBoardingPassFlow(this, journeyId)

    override suspend fun cancelCheckInApiCall(
        journeyId: String,
        travelerId: String
    ): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        try {
            // execute() blocks the calling thread, which is why this flow ends with
            // flowOn(Dispatchers.IO) rather than running on the collector's dispatcher.
            val res = apiService.cancelCheckInApiCall(
                journeyId,
                travelerId,
                defaultHeaders()
            ).execute()
            // Any 2xx status gives Success(true). For example, a 404 goes to the else branch and
            // becomes Error carrying res.message(), the HTTP reason text.
            if (res.isSuccessful) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Error(res.message()))
            }
        } catch (e: java.io.EOFException) {
            // This branch must stay before the general Exception catch, because EOFException is
            // itself an Exception and would otherwise be reported as an error.
            emit(Resource.Success(true))
        } catch (e: Exception) {
            // localizedMessage can be null for exceptions built without a message, so the Error
            // may carry no text.
            emit(Resource.Error(e.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same steps as cancelCheckInApiCall but takes only journeyId, with no traveler
     * id.
     */
    override suspend fun cancelCheckInJourneyApiCall(journeyId: String): Flow<Resource<Boolean>> =
        flow {
            emit(Resource.Loading())
            try {
                val res = apiService.cancelCheckInJourneyApiCall(
                    journeyId,
                    defaultHeaders()
                ).execute()
                if (res.isSuccessful) {
                    emit(Resource.Success(true))
                } else {
                    emit(Resource.Error(res.message()))
                }
            } catch (e: EOFException) {
                // An empty response body counts as a successful cancel.
                emit(Resource.Success(true))
            } catch (e: Exception) {
                emit(Resource.Error(e.localizedMessage))
            }
        }.flowOn(Dispatchers.IO)


    /**
     * The return type is inferred from apiCallFlow and the aliased extension, so changing either
     * one changes this override's signature.
     */
    override suspend fun validateCheckIn(
        journeyId: String
    ) = apiCallFlow {
        validateCheckInResponse(journeyId)
    }

    override suspend fun getBoardingPassShareURL(request: BoardingPassRequest) = apiCallFlow {
        getBoardingPassShareResponse(request)
    }

    /**
     * Unlike most members this is not suspend. awaitResponse() suspends inside the block instead
     * of blocking, so no flowOn is needed.
     */
    override fun callSendEmailApi(
        request: BoardingPassSendEmailRequest,
    ) = apiCallFlow {
        apiService.sendBoardingPassEmail(
            request,
            defaultHeaders()
        ).awaitResponse()
    }


    override suspend fun getUnPaid(journeyId: String) = apiCallFlow {
        getUnPaidResponse(journeyId)
    }

    /**
     * flowOn here moves all upstream work of the helper's flow onto IO, whichever context the
     * collector uses.
     */
    override suspend fun deleteCheckInData(journeyId: String, travellersIds: String): Flow<Resource<Boolean>> =
        deleteCheckInDataFlow(this, journeyId, travellersIds).flowOn(Dispatchers.IO)


    /**
     * No flowOn is applied, so the dispatcher depends on the helper or on the collector.
     */
    override suspend fun fetchRegulatoryDetails(
        journeyId: String,
        travelerId: String
    ): Flow<Resource<RegulatoryDetailsResponse>> = fetchRegulatoryDetailsFlow(this, journeyId, travelerId)

    /**
     * As with deleteCheckInData, IO is applied here, outside the helper.
     */
    override suspend fun deleteSsrDetails(request: DeleteSsrRequest): Flow<Resource<Boolean>> =
        deleteSsrDetailsFlow(this, request).flowOn(Dispatchers.IO)

    /**
     * The aliased extension is called with this repository as its implicit receiver, so it needs
     * no explicit argument for it.
     */
    override suspend fun submitFrequentFlyerDetails(
        journeyId: String,
        requestBody: FrequentFlyerRequest
    ): Flow<Resource<RegulatoryDetailsResponse>> = submitFrequentFlyerDetailsFlow(journeyId, requestBody)

    override suspend fun saveEmergencyContactDetails(
        journeyId: String,
        travelerId: String,
        requestBody: EmergencyContact
    ): Flow<Resource<RegulatoryDetailsResponse>> = saveEmergencyContactDetailsFlow(journeyId, travelerId, requestBody)

    /**
     * The flow yields a raw OkHttp ResponseBody. Whoever consumes it must read and close it, or
     * the connection is not released.
     */
    override suspend fun getBoardingPassForWallet(
        journeyId: String,
        journeyElementId: String
    ): Flow<Resource<ResponseBody>> = getBoardingPassForWalletFlow(this, journeyId, journeyElementId)

    override suspend fun submitRegulatoryDetails(
        journeyId: String,
        travelerId: String,
        regulatoryDetailsRequest: RegulatoryDetailsRequest
    ): Flow<Resource<RegulatoryDetailsResponse>> =
        submitRegulatoryDetailsFlow(journeyId, travelerId, regulatoryDetailsRequest)

    override suspend fun addSsrDetails(
        request: AddSsrRequest
    ) = apiCallFlow {
        // Named arguments keep this call correct even if the service declares headers and request
        // in a different order.
        apiService.addSpecialServiceRequest(
            headers = defaultHeaders(),
            request = request
        ).awaitResponse()
    }
}
