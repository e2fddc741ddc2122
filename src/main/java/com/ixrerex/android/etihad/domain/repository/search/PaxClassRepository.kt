/*
 * Declares one parameterless suspend call whose Flow of Resource carries PaxClassData.
 */
package com.ixrerex.android.etihad.domain.repository.search

import com.ey.model.api.Resource
import com.ey.model.feature.search.PaxClassData

import kotlinx.coroutines.flow.Flow

/** Loads PAX/fare class options. */
interface PaxClassRepository {
    suspend fun loadPaxData(): Flow<Resource<PaxClassData>>
}
