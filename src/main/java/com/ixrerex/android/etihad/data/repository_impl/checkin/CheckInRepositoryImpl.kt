package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.calendar.PriceRequest
import com.ey.model.feature.calendar.WrapperCalendarPrice
import com.ey.model.feature.checkin.AddSsrRequest
import com.ey.model.feature.checkin.BoardingPassForWalletResponse
import com.ey.model.feature.checkin.BoardingPassRequest
import com.ey.model.feature.checkin.BoardingPassSendEmailRequest
import com.ey.model.feature.checkin.CheckInResponse
import com.ey.model.feature.checkin.CheckinContactRequest
import com.ey.model.feature.checkin.DeleteSsrRequest
import com.ey.model.feature.checkin.FrequentFlyerRequest
import com.ey.model.feature.checkin.JourneyItem
import com.ey.model.feature.checkin.PnrGroup
import com.ey.model.feature.checkin.RegulatoryDetailResponseDto
import com.ey.model.feature.checkin.RegulatoryDetailsRequest
import com.ey.model.feature.checkin.payload.EmergencyContact
import com.ey.network.apiservice.CheckInApiService
import com.ey.network.interceptor.defaultHeaders
import com.ey.resources.utils.apiCallFlow
import com.ixrerex.android.etihad.domain.repository.trips.ManageJourneyRepository
import java.io.EOFException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.awaitResponse

/**
 * Each call returns a cold Flow, so nothing hits the network until it is collected. Each
 * collection makes a fresh request that first emits Loading and then one Success or Error.
 */
class CheckInRepositoryImpl(val apiService: CheckInApiService) : ManageJourneyRepository {

    override fun getJourneyData(
        lastName: String,
        orderId: String
    ): Flow<Resource<List<List<JourneyItem>>>> = flow {
        // Loading goes out before the request so observers can show progress. The request has no
        // try/catch, so a network exception reaches the collector after Loading instead of
        // becoming an Error.
        emit(Resource.Loading())
        val res = apiService.fetchJourneyDataByPnr(
            pnr = orderId,
            lastName = lastName,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            // Success can carry null when the body, orderInfo or journeys is absent, so consumers
            // must handle a null list.
            emit(Resource.Success(res.body()?.orderInfo?.journeys))
        } else {
            // message() is the HTTP reason phrase, not the error body, and can be empty for some
            // responses.
            emit(Resource.Error(res.message()))
        }
    }

    override suspend fun saveContactInformation(
        checkinResId: String,
        checkinContactRequestList: List<CheckinContactRequest>
    ): Flow<Resource<CheckInResponse>> = flow {
        emit(Resource.Loading())
        val res = apiService.saveContactInformation(
            pnr = checkinResId,
            request = checkinContactRequestList,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            emit(Resource.Success(res.body()))
        } else {
            emit(Resource.Error(res.message()))
        }
    }

    override suspend fun processCheckIn(
        pnr: String,
        multiJourneyCheckIn: Boolean,
    ): Flow<Resource<CheckInResponse>> = flow {
        emit(Resource.Loading())
        val res = apiService.processCheckIn(
            pnr = pnr,
            multiJourneyCheckIn = multiJourneyCheckIn,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            emit(Resource.Success(res.body()))
        } else {
            emit(Resource.Error(res.message()))
        }
    }

    override fun getCalendarPrices(priceRequest: PriceRequest): Flow<Resource<WrapperCalendarPrice>> = flow {
        emit(Resource.Loading())
        val res = apiService.getCalendarPrices(
            priceRequest = priceRequest,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            // Only the wrapped calendar price is passed on, and it is null if the body or that
            // field is missing.
            emit(Resource.Success(res.body()?.wrapperCalendarPrice))
        } else {
            emit(Resource.Error(res.message()))
        }
    }

    override suspend fun getBoardingPass(pnr: String): Flow<Resource<ArrayList<PnrGroup?>>> = flow {
        emit(Resource.Loading())
        val res = apiService.fetchBoardingPassByPnr(
            pnr = pnr,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            // pnrGroup's list type allows null entries, and the list itself is null when the body
            // is missing.
            emit(Resource.Success(res.body()?.pnrGroup))
        } else {
            emit(Resource.Error(res.message()))
        }
    }

    override suspend fun cancelCheckInApiCall(
        lastName: String,
        pnr: String
    ): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        try {
            // execute() blocks the calling thread. The flowOn(Dispatchers.IO) below keeps that
            // block off the collector's dispatcher, so removing it would block the thread that
            // collects.
            val res = apiService.cancelCheckInApiCall(
                lastName = lastName,
                checkInReference = pnr,
                settings = defaultHeaders()
            ).execute()
            if (res.isSuccessful) {
                // Success(true) reports the status only, and any response body is ignored.
                emit(Resource.Success(true))
            } else {
                emit(Resource.Error(res.message()))
            }
        } catch (e: java.io.EOFException) {
            // As in the journey cancel, an EOFException here means the server sent an empty body,
            // which counts as a completed cancel rather than a failure.
            emit(Resource.Success(true))
        } catch (e: Exception) {
            // localizedMessage can be null, so this Error may carry no text.
            emit(Resource.Error(e.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun cancelCheckInJourneyApiCall(pnr: String): Flow<Resource<Boolean>> =
        flow {
            emit(Resource.Loading())
            try {
                // This is a blocking execute(), like the single-passenger cancel, and relies on
                // the flowOn(Dispatchers.IO) at the end of the chain.
                val res = apiService.cancelCheckInJourneyApiCall(
                    pnr = pnr,
                    settings = defaultHeaders()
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


    override suspend fun validateCheckIn(
        pnr: String
    ) = apiCallFlow {
        apiService.validateCheckIn(
            pnr = pnr
        )
    }

    /**
     * awaitResponse() suspends instead of blocking, so this call needs no IO dispatcher switch.
     * Success and error mapping are left to apiCallFlow.
     */
    override suspend fun getBoardingPassShareURL(boardingPassRequest: BoardingPassRequest) = apiCallFlow {
        apiService.getBoardingPassShareURL(
            boardingPassRequest = boardingPassRequest
        ).awaitResponse()
    }

    override fun callSendEmailApi(
        request: BoardingPassSendEmailRequest,
    ) = apiCallFlow {
        apiService.sendBoardingPassEmail(
            request,
            defaultHeaders()
        ).awaitResponse()
    }


    override suspend fun getUnPaid(pnr: String) = apiCallFlow {
        apiService.getUnPaid(pnr).awaitResponse()
    }

    /**
     * flowOn(Dispatchers.IO) only changes where the upstream runs, so the collector still receives
     * the values on its own context.
     */
    override suspend fun deleteCheckInData(pnr: String, lastName: String): Flow<Resource<Boolean>> =
        flow {
            emit(Resource.Loading())
            val res = apiService.deleteCheckInData(
                pnr = pnr,
                lastName = lastName,
                settings = defaultHeaders()
            )
            if (res.isSuccessful) {
                // A 2xx status is enough for success, and the response body is never read.
                emit(Resource.Success(true))
            } else {
                emit(Resource.Error(res.message()))
            }
        }.flowOn(Dispatchers.IO)


    override suspend fun fetchRegulatoryDetails(
        pnr: String,
        lastName: String
    ): Flow<Resource<RegulatoryDetailResponseDto>> = flow {
        emit(Resource.Loading())
        val res = apiService.fetchRegulatoryDetails(
            pnr = pnr,
            lastName = lastName,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            emit(Resource.Success(res.body()))
        } else {
            emit(Resource.Error(res.message()))
        }
    }

    override suspend fun deleteSsrDetails(deleteSsrRequest: DeleteSsrRequest): Flow<Resource<Boolean>> =
        flow {
            emit(Resource.Loading())
            val res = apiService.deleteSsrDetails(deleteSsrRequest = deleteSsrRequest)
            if (res.isSuccessful) {
                // The result depends only on the HTTP status, so an empty success body still
                // yields true.
                emit(Resource.Success(true))
            } else {
                emit(Resource.Error(res.message()))
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun submitFrequentFlyerDetails(
        pnr: String,
        frequentFlyerRequest: FrequentFlyerRequest
    ): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        val res = apiService.submitFrequentFlyerDetails(
            pnr = pnr,
            frequentFlyerRequest = frequentFlyerRequest,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            // Submission success is judged by the status code alone.
            emit(Resource.Success(true))
        } else {
            emit(Resource.Error(res.message()))
        }
    }

    override suspend fun saveEmergencyContactDetails(
        pnr: String,
        lastName: String,
        emergencyContact: EmergencyContact
    ): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        val res = apiService.saveEmergencyContactDetails(
            lastName = lastName,
            pnr = pnr,
            emergencyContact = emergencyContact,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            // The saved contact is not echoed back, and only true is emitted on a 2xx response.
            emit(Resource.Success(true))
        } else {
            emit(Resource.Error(res.message()))
        }
    }

    override suspend fun getBoardingPassForWallet(
        pnr: String,
        lastName: String
    ): Flow<Resource<BoardingPassForWalletResponse>> = flow {
        emit(Resource.Loading())
        val res = apiService.fetchBoardingPassForWallet(
            pnr = pnr,
            lastName = lastName,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            emit(Resource.Success(res.body()))
        } else {
            emit(Resource.Error(res.message()))
        }
    }

    override suspend fun submitRegulatoryDetails(
        pnr: String,
        lastName: String,
        regulatoryDetailsRequest: RegulatoryDetailsRequest
    ): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        val res = apiService.submitRegulatoryDetails(
            pnr = pnr,
            lastName = lastName,
            regulatoryDetailsRequest = regulatoryDetailsRequest,
            settings = defaultHeaders()
        )
        if (res.isSuccessful) {
            // Only the status code decides the result, and any returned details are dropped.
            emit(Resource.Success(true))
        } else {
            emit(Resource.Error(res.message()))
        }
    }
    override suspend fun addSsrDetails(
        addSsrRequest: AddSsrRequest
    ) = apiCallFlow {
        apiService.addSpecialServiceRequest(
            settings = defaultHeaders(),
            addSsrRequest = addSsrRequest
        ).awaitResponse()
    }
}
