/*
 * Declares one suspend operation that produces ReferenceData from a given ResourceKit, delivered
 * as a Flow of Resource values.
 */
package com.ixrerex.android.etihad.domain.repository.settings.reference_data

import com.ey.model.api.Resource
import com.ey.model.resource.reference_data.ReferenceData
import com.ey.resources.ResourceKit
import kotlinx.coroutines.flow.Flow

interface ReferenceDataRepository {

    suspend fun getReferenceDataObject(resourceKit: ResourceKit): Flow<Resource<ReferenceData>>

}
