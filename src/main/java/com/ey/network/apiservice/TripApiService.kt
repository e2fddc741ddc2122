/*
 * Declares the Retrofit POST calls for the trip store: adding, listing, removing, syncing,
 * refreshing and migrating trips, plus flight status, baggage status and recommendation items.
 * Every call but migrateTrips sends its one argument as the request body and returns a Call that
 * does nothing until executed or enqueued. All of them except fetchManageItems add the static
 * header Requires-Session: true to the request.
 */
package com.ey.network.apiservice

import com.ey.model.feature.home.ManageRequestModel
import com.ey.model.feature.home.RecommendationsResponse
import com.ey.model.feature.home.request.BaggageStatusRequest
import com.ey.model.feature.home.response.BaggageStatusResponse
import com.ey.model.feature.trips.request.AddTripRequest
import com.ey.model.feature.trips.request.DotRefreshTripRequest
import com.ey.model.feature.trips.request.FlightStatusRequest
import com.ey.model.feature.trips.request.ListTripRequest
import com.ey.model.feature.trips.request.RemoveTripRequest
import com.ey.model.feature.trips.response.FlightStatusResponse
import com.ey.model.feature.trips.response.TripsResponse
import com.ey.model.feature.trips.sync.SyncTripRequest
import com.ey.model.feature.trips.sync.SyncTripResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TripApiService {
    /**
     * addTrip, listTrips and removeTrips all parse their reply as TripsResponse, as does
     * dotRefresh below, though dotRefresh uses the ey-mobile-trips-store path rather than
     * ey-mobile-bff-trip-store.
     */
    @POST("ey-mobile-bff-trip-store/v1/add-trip")
    @Headers("Requires-Session: true")
    fun addTrip(@Body addTripRequest: AddTripRequest): Call<TripsResponse>

    @POST("ey-mobile-bff-trip-store/v1/list-trips")
    @Headers("Requires-Session: true")
    fun listTrips(@Body listTripRequest: ListTripRequest): Call<TripsResponse>

    @POST("ey-mobile-bff-trip-store/v1/remove-trips")
    @Headers("Requires-Session: true")
    fun removeTrips(@Body removeTripRequest: RemoveTripRequest): Call<TripsResponse>

    @POST("ey-mobile-bff-trip-store/v1/sync-trips")
    @Headers("Requires-Session: true")
    fun syncFQTVTrips(@Body syncTripRequest: SyncTripRequest): Call<SyncTripResponse>

    /**
     * This is the only call in this interface with no Requires-Session header.
     */
    @POST("bff-recommendations-services/service/recommendations/v2/nbasAndSmartRecommendations")
    fun fetchManageItems(@Body requestModel: ManageRequestModel): Call<RecommendationsResponse>

    /**
     * Takes a list, so the whole list of FlightStatusRequest entries is serialized as the one
     * request body.
     */
    @POST("bff-flight-status/service/flight-status/v1/fetch-flight-status")
    @Headers("Requires-Session: true")
    fun fetchFlightStatus(@Body flightStatusRequest: List<FlightStatusRequest>): Call<FlightStatusResponse>

    @POST("ey-mobile-trips-store/service/v1/trip/retrieval")
    @Headers("Requires-Session: true")
    fun dotRefresh(@Body dotRefreshTripRequest: DotRefreshTripRequest): Call<TripsResponse>

    @POST("ey-mobile-trips-store/service/v1/trip/dot-sita-api")
    @Headers("Requires-Session: true")
    fun fetchBaggageStatus(@Body baggageStatusRequest: BaggageStatusRequest): Call<BaggageStatusResponse>

    /**
     * Sends no body, and Call<Void> means only the response status is of use, with no response
     * body parsed.
     */
    @POST("ey-mobile-bff-trip-store/v1/migration")
    @Headers("Requires-Session: true")
    fun migrateTrips(): Call<Void>
}
