package com.ixrerex.android.etihad.domain.repository.trips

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
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * Trips of the user on the back end: add (retrieve a booking), list, remove, refresh on the day of
 * travel, sync with the loyalty account, flight status and the manage-booking items.
 */
interface TripRepository {
    suspend fun addTrip(addTripRequest: AddTripRequest): Flow<Resource<TripsResponse>>

    suspend fun fetchFlightStatusApi(
        flightDetailsChangeList: List<FlightDetailsChangeListItem?>
    ): Flow<Resource<FlightStatusResponse>>

    suspend fun listTripApi(params: ListTripRequest): Flow<Resource<TripsResponse>>

    suspend fun deleteTripDetailsApi(removeTripRequest: RemoveTripRequest): Flow<Resource<TripsResponse>>

    suspend fun fetchManageDataAPI(manageRequestModel: ManageRequestModel): Flow<Resource<RecommendationsResponse>>

    suspend fun syncTrips(syncTripRequest: SyncTripRequest): Flow<Resource<SyncTripResponse>>

    suspend fun dotRefresh(dotRefreshTripRequest: DotRefreshTripRequest): Flow<Resource<TripsResponse>>

    /** Moves the trips stored by an older app version to the account; the body is empty. */
    suspend fun migrateTrips(): Flow<Resource<Void>>

    suspend fun fetchManageDeepLinkDataAPI(redirectRefNo: String): Flow<Resource<ResponseBody>>
}
