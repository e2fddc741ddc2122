/*
 * Keeps an equipment list as JSON in storage and refreshes it from the network. fetch writes the
 * JSON and the last-modified header value to storage, and equipmentList parses the stored JSON
 * once, on first access.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.openapimodels.Equipment
import com.ixrerex.android.etihad.data.network.service.data.EquipmentService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.EquipmentStorage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class EquipmentRepository(
    val equipmentService: EquipmentService,
    val equipmentStorage: EquipmentStorage,
    val registryStorage: RegistryStorage
) : RepositoryPrototype {

    /**
     * Parsed only once per instance, so a later fetch updates storage but not this list; bad or
     * missing JSON leaves it empty.
     */
    private val equipmentList: List<Equipment.Data> by lazy {
        val json = equipmentStorage.equipmentList
        var array: List<Equipment.Data>? = null
        try {
            val adapter: JsonAdapter<List<Equipment.Data>> =
                GlobalContext.get().get<Moshi>().adapter(
                    Types.newParameterizedType(List::class.java, Equipment.Data::class.java)
                )
            array = adapter.fromJson(json)
        } catch (e: Exception) {
            Timber.d(e)
        }
        array ?: emptyList()
    }

    suspend fun fetch() {
        try {
            // The stored last-modified value is passed along with the registry value for the
            // request.
            equipmentService.getEquipment(
                registryStorage.registryDataEquipment, equipmentStorage.lastModified
            ).run {
                // Only a 200 response replaces the stored JSON and date, and a null body stores an
                // empty JSON list.
                if (code() == 200) {
                    val data = body()?.data ?: emptyList()
                    val adapter: JsonAdapter<List<Equipment.Data>> =
                        GlobalContext.get().get<Moshi>().adapter(
                            Types.newParameterizedType(List::class.java, Equipment.Data::class.java)
                        )
                    equipmentStorage.equipmentList = adapter.toJson(data)
                    // A missing header is stored as an empty string.
                    equipmentStorage.lastModified = headers()["last-modified"] ?: ""
                }
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so the earlier stored data is kept.
            Timber.d(e)
        }
    }
}
