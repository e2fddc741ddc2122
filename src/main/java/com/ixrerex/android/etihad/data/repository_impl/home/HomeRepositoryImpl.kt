/*
 * Implements the home repository by passing each request to one of three Retrofit services. Home
 * content and airport lookups go to the home service, baggage status goes to the trip service, and
 * PlusGrade eligibility goes to the check-in service. Each method waits on awaitResponse and
 * returns whatever safeApiCall makes of the response. The class keeps no state apart from the
 * injected services.
 */
package com.ixrerex.android.etihad.data.repository_impl.home

import com.ey.model.feature.checkin.PlusGradeEligibilityRequest
import com.ey.model.feature.home.request.BaggageStatusRequest
import com.ey.network.apiservice.CheckInApiService
import com.ey.network.apiservice.HomeApiService
import com.ey.network.apiservice.TripApiService
import com.ey.resources.utils.safeApiCall
import com.ixrerex.android.etihad.domain.repository.home.HomeRepository
import retrofit2.awaitResponse

class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val tripApiService: TripApiService,
    private val checkInApiService: CheckInApiService
) : HomeRepository {
    /**
     * The requestParams map goes to the service as given, and this method does not validate its
     * keys or values.
     */
    override suspend fun fetchBannerDynamicPriceDataApi(requestParams: HashMap<String, Any>) =
        safeApiCall {
            homeApiService.fetchBannerDynamicPrice(requestParams).awaitResponse()
        }

    override suspend fun fetchHomePageDealsDataApi(requestParams: HashMap<String, Any>) = safeApiCall {
        homeApiService.fetchHomePageDeals(requestParams).awaitResponse()
    }

    override suspend fun fetchHomePageGlobalBannersDataApi(locale: String) = safeApiCall {
        homeApiService.fetchHomePageGlobalBanners(locale).awaitResponse()
    }

    override suspend fun fetchOriginAirportDataApi(
        locale: String,
        requestParams: HashMap<String, Any>
    ) = safeApiCall {
        homeApiService.fetchOriginAirport(locale, requestParams).awaitResponse()
    }

    /**
     * The booking reference is wrapped in a BaggageStatusRequest body, so callers only pass a
     * string, and the trip service handles this call rather than the home service.
     */
    override suspend fun fetchBaggageStatus(bookingRef: String) = safeApiCall {
        tripApiService.fetchBaggageStatus(BaggageStatusRequest(bookingRef)).awaitResponse()
    }

    /**
     * Both identifiers are put into one PlusGradeEligibilityRequest, in booking-reference then
     * ticket-number order, before the check-in service is called.
     */
    override suspend fun fetchPlusGradeEligibility(bookingRef: String, ticketNumber: String) = safeApiCall {
        checkInApiService.checkPlusGradeEligibility(PlusGradeEligibilityRequest(bookingRef, ticketNumber)).awaitResponse()
    }
}
