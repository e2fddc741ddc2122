/*
 * Declares how stopover travel packages are fetched, as one suspend call returning a Flow of
 * Resource.
 */
package com.ixrerex.android.etihad.domain.repository.search

import com.ey.model.api.Resource
import com.ey.model.feature.search.TravelPackageResponse

import kotlinx.coroutines.flow.Flow

/**
 * All seven journey fields are plain Strings, so their formats are not checked by this contract.
 */
interface StopOverRepository {

    /**
     * Fetch stopover packages for the given journey.
     */
    suspend fun fetchStopOverDataApi(
        cabinClass: String,
        departureDate: String,
        destinationAirportCode: String,
        journeyType: String,
        originAirportCode: String,
        returnDate: String,
        siteEdition: String
    ): Flow<Resource<TravelPackageResponse>>
}
