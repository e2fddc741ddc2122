/*
 * Declares an airline lookup that returns a String-to-String map for a nullable category.
 */
package com.ixrerex.android.etihad.domain.repository.ssci

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow

interface AirlinesListRepository {
    suspend fun getAirlinesList(category: String?): Flow<Resource<Map<String, String>>>
}
