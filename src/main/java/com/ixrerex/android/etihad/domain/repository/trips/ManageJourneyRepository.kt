/*
 * Defines the data operations for managing a booked journey: loading journey data, sending and
 * sharing boarding passes, calendar prices, unpaid ancillaries, special service requests, contact,
 * emergency, regulatory and frequent flyer details, and validating, processing or cancelling
 * check-in. Every result comes back as a Flow of Resource, so callers collect it and branch on the
 * Resource state rather than receiving a value directly. Most check-in calls are keyed by a
 * journeyId string, and some also take a traveler id. Calls returning ResponseBody hand back the
 * raw okhttp body for the caller to read.
 */
package com.ixrerex.android.etihad.domain.repository.trips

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
import com.ey.model.feature.checkin.SSRResponse
import com.ey.model.feature.checkin.ancillary.UnPaidAncillariesResponse
import com.ey.model.feature.checkin.payload.ContactInformation
import com.ey.model.feature.checkin.payload.EmergencyContact
import com.ey.model.feature.checkin.response.ContactInformationResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface ManageJourneyRepository {
    /**
     * Looks a journey up by the passenger's last name and the order id; being non-suspending, it
     * returns the Flow at once and results arrive only as it is collected.
     */
    fun getJourneyData(
        lastName: String,
        orderId: String,
    ): Flow<Resource<JourneyDataResponse>>

    /**
     * The result is an unparsed ResponseBody, so any success content must be read by the caller.
     */
    fun callSendEmailApi(
        request: BoardingPassSendEmailRequest,
    ): Flow<Resource<ResponseBody>>

    /**
     * Non-suspending like the two above, so it can be called outside a coroutine.
     */
    fun getCalendarPrices(priceRequest: PriceRequest): Flow<Resource<CalendarPriceResponse>>

    /**
     * From here on every method is suspend and returns a nullable Flow, so callers must handle a
     * null return as well as an error Resource.
     */
    suspend fun getBoardingPassShareURL(
        request: BoardingPassRequest,
    ): Flow<Resource<ResponseBody>>?

    suspend fun getUnPaid(
        journeyId: String,
    ): Flow<Resource<UnPaidAncillariesResponse>>?

    suspend fun cancelCheckInApiCall(
        journeyId: String,
        travelerId: String,
    ): Flow<Resource<Boolean>>?

    suspend fun cancelCheckInJourneyApiCall(
        journeyId: String,
    ): Flow<Resource<Boolean>>?
    suspend fun addSsrDetails(request: AddSsrRequest): Flow<Resource<SSRResponse>>?

    suspend fun saveContactInformation(
        journeyId: String,
        requestBody: List<ContactInformation>,
    ):
            Flow<Resource<ContactInformationResponse>>?

    suspend fun saveEmergencyContactDetails(
        journeyId: String,
        travelerId: String,
        requestBody: EmergencyContact,
    ):
            Flow<Resource<RegulatoryDetailsResponse>>?

    suspend fun submitRegulatoryDetails(
        journeyId: String,
        travelerId: String,
        regulatoryDetailsRequest: RegulatoryDetailsRequest,
    ): Flow<Resource<RegulatoryDetailsResponse>>?

    suspend fun submitFrequentFlyerDetails(
        journeyId: String,
        requestBody: FrequentFlyerRequest,
    ):
            Flow<Resource<RegulatoryDetailsResponse>>?

    suspend fun validateCheckIn(
        journeyId: String,
    ): Flow<Resource<ProcessCheckInResponse>>?

    suspend fun processCheckIn(
        journeyId: String,
        areSecurityQuestionsAnswered: Boolean,
    ): Flow<Resource<ProcessCheckInResponse>>?

    suspend fun deleteCheckInData(
        journeyId: String,
        travellersIds: String,
    ): Flow<Resource<Boolean>>?

    suspend fun fetchRegulatoryDetails(
        journeyId: String,
        travelerId: String,
    ): Flow<Resource<RegulatoryDetailsResponse>>?

    suspend fun getBoardingPass(
        journeyId: String,
    ): Flow<Resource<BoardingPassResponse>>?

    suspend fun getBoardingPassForWallet(
        journeyId: String,
        journeyElementId: String,
    ): Flow<Resource<ResponseBody>>?

    suspend fun deleteSsrDetails(
        request: DeleteSsrRequest,
    ): Flow<Resource<Boolean>>?
}
