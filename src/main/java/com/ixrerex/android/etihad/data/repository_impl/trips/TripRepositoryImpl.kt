/*
 * Maps each trip repository operation onto one Retrofit call, made on TripApiService or, for the
 * deep-link fetch, on DigitalApiService. Every method builds its call and awaits it with the
 * suspending awaitResponse inside a safeApiCall block. Each returns the Flow of Resource that
 * safeApiCall yields, so callers collect a wrapped result rather than a raw Response. The class
 * keeps no state beyond the two services, and no method depends on another, so calls need no set
 * order.
 */
package com.ixrerex.android.etihad.data.repository_impl.trips

import com.ey.model.api.Resource
import com.ey.model.feature.home.ManageRequestModel
import com.ey.model.feature.home.RecommendationsResponse
import com.ey.model.feature.trips.request.AddTripRequest
import com.ey.model.feature.trips.request.DotRefreshTripRequest
import com.ey.model.feature.trips.request.FlightDetailsChangeListItem
import com.ey.model.feature.trips.request.ListTripRequest
import com.ey.model.feature.trips.request.RemoveTripRequest
import com.ey.model.feature.trips.response.FlightStatusResponse
import com.ey.model.feature.trips.response.TripsResponse
import com.ey.model.feature.trips.sync.SyncTripRequest
import com.ey.model.feature.trips.sync.SyncTripResponse
import com.ey.network.apiservice.DigitalApiService
import com.ey.network.apiservice.TripApiService
import com.ey.resources.utils.safeApiCall
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.awaitResponse

class TripRepositoryImpl(private val apiService: TripApiService,private val digitalApiService: DigitalApiService) : TripRepository {
    /**
     * addTrip, listTripApi, deleteTripDetailsApi and dotRefresh all yield TripsResponse, so
     * callers can treat their results alike.
     */
    override suspend fun addTrip(addTripRequest: AddTripRequest): Flow<Resource<TripsResponse>>  = safeApiCall { apiService.addTrip(addTripRequest).awaitResponse() }
    /**
     * The suppression covers the cast below. Generic types are erased at runtime, so the cast
     * neither checks nor filters elements, and the list reaches fetchFlightStatus exactly as
     * passed, null entries included.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchFlightStatusApi(flightDetailsChangeList: List<FlightDetailsChangeListItem?>): Flow<Resource<FlightStatusResponse>> = safeApiCall { apiService.fetchFlightStatus(flightDetailsChangeList as List<FlightDetailsChangeListItem>).awaitResponse() }

    override suspend fun listTripApi(params: ListTripRequest): Flow<Resource<TripsResponse>> = safeApiCall {  apiService.listTrips(params).awaitResponse() }

    override suspend fun deleteTripDetailsApi(
        removeTripRequest: RemoveTripRequest
    ): Flow<Resource<TripsResponse>> = safeApiCall {  apiService.removeTrips(removeTripRequest).awaitResponse() }

    override suspend fun fetchManageDataAPI(manageRequestModel: ManageRequestModel): Flow<Resource<RecommendationsResponse>> = safeApiCall {  apiService.fetchManageItems(manageRequestModel).awaitResponse() }

    override suspend fun syncTrips(syncTripRequest: SyncTripRequest): Flow<Resource<SyncTripResponse>> = safeApiCall {  apiService.syncFQTVTrips(syncTripRequest).awaitResponse() }

    override suspend fun dotRefresh(dotRefreshTripRequest: DotRefreshTripRequest): Flow<Resource<TripsResponse>> = safeApiCall { apiService.dotRefresh(dotRefreshTripRequest).awaitResponse() }

    /**
     * The body type is Void, so a result from this call carries no response data to read.
     */
    override suspend fun migrateTrips(): Flow<Resource<Void>> = safeApiCall {  apiService.migrateTrips().awaitResponse() }

    // The reference number is not sent; the endpoint takes no arguments.
    override suspend fun fetchManageDeepLinkDataAPI(
        redirectRefNo: String
    ): Flow<Resource<ResponseBody>> = safeApiCall {  digitalApiService.fetchManageDeepLinkData().awaitResponse() }
}
