/*
 * Defines the data operations for ancillaries. These are loading the catalogue for one journey
 * element, adding services to a journey and deleting one service by ID. Each suspend call returns
 * a nullable Flow that emits results wrapped in Resource.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn.ancillary

import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryCatalogueRequest
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.checkin.ancillary.AncillaryAddServiceRequest
import com.ey.model.feature.checkin.ancillary.PostAncillaryResponse

import kotlinx.coroutines.flow.Flow

interface AncillaryRepository {

    suspend fun getAncillaryService(
        journeyId: String,
        journeyElementId: String,
        requestBody: AncillaryCatalogueRequest
    ): Flow<Resource<AncillaryResponse>>?

    suspend fun postAncillaryService(
        journeyId: String,
        requestBody: List<AncillaryAddServiceRequest>
    ): Flow<Resource<PostAncillaryResponse>>?

    suspend fun deleteAncillaryService(
        journeyId: String,
        serviceId: String
    ): Flow<Resource<Unit>>?
}
