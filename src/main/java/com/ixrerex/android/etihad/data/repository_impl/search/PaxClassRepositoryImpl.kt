/*
 * Reads passenger and cabin data from a JSON file through FileManager and exposes it as a Flow
 * that emits Loading first. It then emits either Success, with the pax types narrowed by
 * SearchUtils.selectPaxTypes against the file's route rules, or Error when reading or filtering
 * throws.
 */
package com.ixrerex.android.etihad.data.repository_impl.search

import com.ey.common.files.FileManager
import com.ey.model.api.Resource
import com.ey.model.feature.search.PaxClassData
import com.ixrerex.android.etihad.domain.repository.search.PaxClassRepository
import com.ixrerex.android.etihad.presentation.ui.search.utils.SearchUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Singleton

@Singleton
class PaxClassRepositoryImpl(
    private val fileManager: FileManager
) : PaxClassRepository {

    override suspend fun loadPaxData(): Flow<Resource<PaxClassData>> = flow {
        emit(Resource.Loading())
        try {
            val data = fileManager.readJsonFile(PaxClassData::class.java, "passenger_cabin_info.json")

            // Nothing is emitted when the file yields no data
            if (data != null) {
                val filteredPaxType = SearchUtils.selectPaxTypes(data.paxType, data.routeRules)
                // The copy keeps every other field of the file data and replaces only paxType.
                emit(Resource.Success(data.copy(paxType = filteredPaxType)))
            }
        } catch (e: Exception) {
            // A null exception message becomes "Unknown error", so Error always carries text.
            emit(Resource.Error(e.message ?: "Unknown error"))
        }
    }
}
