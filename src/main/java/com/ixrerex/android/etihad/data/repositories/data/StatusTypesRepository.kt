/*
 * Caches a nested status-text mapping as JSON and looks up display text in it. fetch takes the
 * mapping object from the response body's data field, re-encodes it with Moshi, and stores it with
 * the last-modified header. statusTypesList decodes the stored string once, on first access, into
 * an untyped Map. getStatusText casts that Map to a two-level string map, keyed first by leg
 * status and then by passenger status.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.StatusTypesService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.StatusTypesStorage
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext
import timber.log.Timber

class StatusTypesRepository(
    private val statusTypesService: StatusTypesService,
    private val statusTypesStorage: StatusTypesStorage,
    private val registryStorage: RegistryStorage
) : RepositoryPrototype {

    val statusTypesList: Map<*, *>? by lazy {
        val list = statusTypesStorage.statusTypesList
        // A null stored value or a failed decode leaves statusTypesList null, so getStatusText
        // then returns null for every key pair.
        if (list != null) {
            try {
                GlobalContext.get().get<Moshi>().adapter(Map::class.java).fromJson(list)
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
        } else {
            null
        }
    }

    suspend fun fetch() {
        try {
            val endpoint = registryStorage.registryDataStatusTypes
            val lastModified = statusTypesStorage.lastModified
            val response = statusTypesService.getStatusTypes(endpoint, lastModified)
            // The cached mapping is only replaced on a 200 response
            if (response.code() == 200) {
                // A null body or a missing data object makes these casts throw. The outer catch
                // logs that and leaves storage unchanged.
                val responseBody = response.body() as Map<*, *>
                val data = responseBody["data"] as Map<*, *>
                // A missing or unencodable mapping stores an empty string. That string later fails
                // to decode, which makes statusTypesList null.
                val jsonStr = data["mapping"]?.let {
                    try {
                        GlobalContext.get().get<Moshi>().adapter(Any::class.java).toJson(it)
                    } catch (e: Exception) {
                        Timber.d(e)
                        null
                    }
                } ?: ""
                statusTypesStorage.statusTypesList = jsonStr
                statusTypesStorage.lastModified = response.headers()["last-modified"] ?: ""
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    enum class FlightStatus(val rawValue: String) {
        STANDBY("STANDBY"),
        CHECKED_IN("CHECKED_IN")
    }

    fun getStatusText(legStatus: String, legPassengerStatus: String): String? {
        @Suppress("UNCHECKED_CAST")
        val mapping = statusTypesList as? Map<String, Map<String, String>>
        return mapping?.get(legStatus)?.get(legPassengerStatus)
    }
}
