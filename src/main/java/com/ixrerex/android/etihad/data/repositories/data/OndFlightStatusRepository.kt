/*
 * Downloads a list of IataPair values and saves it as JSON in OndFlightStatusStorage; this class
 * keeps no in-memory copy and has no reader. fetch passes the registry value and the stored
 * last-modified text to the service, and only a 200 response updates storage.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.OndFlightStatusService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.OndFlightStatusStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.IataPair
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class OndFlightStatusRepository(
        val ondFlightStatusService: OndFlightStatusService,
        val ondFlightStatusStorage: OndFlightStatusStorage,
        val registryStorage: RegistryStorage) : RepositoryPrototype {

    suspend fun fetch() {
        try {
            val ondFlightStatusResponse = ondFlightStatusService.getOndFlightStatusResponse(
                    registryStorage.registryDataOndFlightStatus,
                    ondFlightStatusStorage.lastModified)

            when (ondFlightStatusResponse.code()) {
                200 -> {
                    val ondFlightStatus = ondFlightStatusResponse.body()
                    // The pairs come from the body's iataList; a null body or null list is stored
                    // as an empty JSON array.
                    val ondFlightStatusList: List<IataPair> = ondFlightStatus?.iataList ?: listOf()

                    val moshi = GlobalContext.get().get<Moshi>()
                    val type = Types.newParameterizedType(List::class.java, IataPair::class.java)
                    val adapter = moshi.adapter<List<IataPair>>(type)

                    val ondFlightStatusListJson = adapter.toJson(ondFlightStatusList)
                    ondFlightStatusStorage.ondFlightStatusList = ondFlightStatusListJson
                    // The saved header is handed back to the service on the next fetch; an absent
                    // header is stored as an empty string.
                    ondFlightStatusStorage.lastModified = ondFlightStatusResponse.headers()["last-modified"] ?: ""
                }
            }
        } catch (throwable: Exception) {
            // Network and encoding exceptions are logged at debug level and not rethrown, so the
            // caller gets no failure signal.
            Timber.d(throwable)
        }
    }
}
