/*
 * Declares the Retrofit endpoints behind online check-in. They cover retrieving the journey,
 * regulatory and contact details per traveller, validating, processing and cancelling check-in,
 * special service requests, boarding passes as PDF, e-mail and wallet data, calendar prices,
 * upgrade eligibility and unpaid items. Most methods return an unstarted Call that the caller
 * executes or enqueues once. The two contact-saving methods are suspend functions that return the
 * parsed body or throw on a non-2xx reply. Every method except checkPlusGradeEligibility takes a
 * caller-built header map, so auth and session headers come from outside this interface.
 */
package com.ey.network.apiservice

import com.ey.model.feature.calendar.CalendarPriceResponse
import com.ey.model.feature.calendar.PriceRequest
import com.ey.model.feature.checkin.AddSsrRequest
import com.ey.model.feature.checkin.BoardingPassRequest
import com.ey.model.feature.checkin.BoardingPassResponse
import com.ey.model.feature.checkin.BoardingPassSendEmailRequest
import com.ey.model.feature.checkin.DeleteSsrRequest
import com.ey.model.feature.checkin.FrequentFlyerRequest
import com.ey.model.feature.checkin.JourneyDataRequest
import com.ey.model.feature.checkin.JourneyDataResponse
import com.ey.model.feature.checkin.PlusGradeEligibilityRequest
import com.ey.model.feature.checkin.PlusGradeEligibilityResponse
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.model.feature.checkin.RegulatoryDetailsRequest
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.ey.model.feature.checkin.SSRResponse
import com.ey.model.feature.checkin.ancillary.UnPaidAncillariesResponse
import com.ey.model.feature.checkin.payload.ContactInformation
import com.ey.model.feature.checkin.payload.EmergencyContact
import com.ey.model.feature.checkin.response.ContactInformationResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckInApiService {

    /**
     * Journey retrieval is a POST whose query travels in the JourneyDataRequest body, not in URL
     * parameters.
     */
    @POST("ey-ssci-bff-order/retrieve-order/v1/gql")
    fun getJourneyData(
        @Body journeyDataRequest: JourneyDataRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<JourneyDataResponse>

    /**
     * The reply stays a raw ResponseBody so the caller chooses how to read it, and OkHttp requires
     * that body to be closed after reading.
     */
    @POST("ey-ssci-bff-checkin/boarding-pass/v1/get-pdf")
    fun getBoardingPassShareURL(
        @Body request: BoardingPassRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>


    @POST("ey-ssci-bff-checkin/boarding-pass/v2/send-email")
    fun sendBoardingPassEmail(
        @Body request: BoardingPassSendEmailRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    @GET("ey-ssci-bff-checkin/boarding-pass/v1/wallet/{journeyId}/{journeyElementId}")
    fun getBoardingPassForWallet(
        @Path("journeyId") journeyId: String,
        @Path("journeyElementId") journeyElementId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Uses the same path as saveEmergencyContactDetails; the two differ only in body type and in
     * returning a Call versus suspending.
     */
    @POST("ey-ssci-bff-checkin/regulatory-details/v1/{journeyId}/travelers/{travelerId}")
    fun postRegulatoryDetails(
        @Path("journeyId") journeyId: String,
        @Path("travelerId") travelerId: String,
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RegulatoryDetailsRequest
    ): Call<RegulatoryDetailsResponse>

    @POST("ey-ssci-bff-checkin/regulatory-details/v1/frequent-flyer-cards/{journeyId}")
    fun postFrequentFlyerDetails(
        @Path("journeyId") journeyId: String,
        @Body requestBody: FrequentFlyerRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<RegulatoryDetailsResponse>

    @GET("ey-ssci-bff-checkin/regulatory-details/v1/{journeyId}/travelers/{travelerId}")
    fun getRegulatoryDetails(
        @Path("journeyId") journeyId: String,
        @Path("travelerId") travelerId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<RegulatoryDetailsResponse>

    /**
     * Uses GET on the same path that processCheckIn POSTs to, so the HTTP method alone selects the
     * operation.
     */
    @GET("ey-ssci-bff-checkin/process-check-in/v1/{journeyId}")
    fun validateCheckIn(
        @Path("journeyId") journeyId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ProcessCheckInResponse>

    /**
     * encoded = true changes nothing for a Boolean, which is sent as true or false, e.g.
     * ?areSecurityQuestionsAnswered=true.
     */
    @POST("ey-ssci-bff-checkin/process-check-in/v1/{journeyId}")
    fun processCheckIn(
        @Path("journeyId") journeyId: String,
        @Query(value = "areSecurityQuestionsAnswered", encoded = true) areSecurityQuestionsAnswered: Boolean,
        @HeaderMap headers: Map<String, String>
    ): Call<ProcessCheckInResponse>

    /**
     * Has no travelers segment or travelerIds query, unlike the two DELETE methods below.
     */
    @DELETE("ey-ssci-bff-checkin/process-check-in/v1/{journeyId}")
    fun cancelCheckInJourneyApiCall(
        @Path("journeyId") journeyId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<Void>

    /**
     * travelerIds is sent without percent-encoding, so a value such as A1,A2 goes out as
     * ?travelerIds=A1,A2 and must hold only URL-safe characters; deleteCheckInData builds the
     * identical request.
     */
    @DELETE("ey-ssci-bff-checkin/process-check-in/v1/{journeyId}/travelers")
    fun cancelCheckInApiCall(
        @Path("journeyId") journeyId: String,
        @Query(value = "travelerIds", encoded = true) travelerId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<Void>

    @DELETE("ey-ssci-bff-checkin/process-check-in/v1/{journeyId}/travelers")
    fun deleteCheckInData(
        @Path("journeyId") journeyId: String,
        @Query(value = "travelerIds", encoded = true) travelerIds: String,
        @HeaderMap headers: Map<String, String>
    ): Call<Void>

    /**
     * As a suspend function it yields ContactInformationResponse directly and throws HttpException
     * on a non-2xx status instead of handing back a Call.
     */
    @POST("ey-ssci-bff-checkin/regulatory-details/v1/contact/{journeyId}")
    suspend fun saveContactInformationDetails(
        @Path("journeyId") journeyId: String,
        @Body requestBody: List<ContactInformation>,
        @HeaderMap headers: Map<String, String>
    ): ContactInformationResponse

    @POST("ey-ssci-bff-checkin/regulatory-details/v1/{journeyId}/travelers/{travelerId}")
    suspend fun saveEmergencyContactDetails(
        @Path("journeyId") journeyId: String,
        @Path("travelerId") travelerId: String,
        @Body requestBody: EmergencyContact,
        @HeaderMap headers: Map<String, String>
    ): RegulatoryDetailsResponse

    /**
     * The trailing comma after the body parameter is allowed in Kotlin and has no effect on the
     * request.
     */
    @POST("ey-mobile-services-connector/special-services/v1/add-ssr")
    fun addSpecialServiceRequest(
        @HeaderMap headers: Map<String, String>,
        @Body request: AddSsrRequest,
    ): Call<SSRResponse>

    @HTTP(method = "DELETE", path = "ey-mobile-services-connector/special-services/v1/delete-ssr", hasBody = true)
    fun deleteSpecialServiceRequest(
        @HeaderMap headers: Map<String, String>,
        @Body request: DeleteSsrRequest
    ): Call<Void>

    /**
     * Sits under the calendar pricing service path rather than the check-in ones, but is built the
     * same way.
     */
    @POST("bff-calendar-pricing/service/instant-search/v2/fetch-prices")
    fun getCalendarPrices(
        @Body priceRequest: PriceRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<CalendarPriceResponse>
    @GET("ey-ssci-bff-checkin/boarding-pass/v2/get/{journeyId}")
    fun getBoardingPass(
        @Path("journeyId") journeyId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<BoardingPassResponse>

    /**
     * Takes no header map, so any headers on this request must come from the client itself.
     */
    @POST("ey-ssci-bff-order/plus-grade/v2/eligibility/get")
    fun checkPlusGradeEligibility(@Body request: PlusGradeEligibilityRequest): Call<PlusGradeEligibilityResponse>

    @GET("ey-ssci-bff-payment/v1/checkin/journeys/{journeyId}/unpaid-items")
    fun getUnpaidItems(@Path(value = "journeyId") journeyId: String,
        @HeaderMap headers: Map<String, String>): Call<UnPaidAncillariesResponse>
}
