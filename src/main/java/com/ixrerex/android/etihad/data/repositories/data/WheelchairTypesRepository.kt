/*
 * Keeps a stored JSON list of Wheelchair.Data entries and refreshes it over the network. fetch
 * sends the registry endpoint and the stored last-modified value. On a 200 response it writes the
 * body's data list, re-encoded with Moshi, and the new last-modified header into
 * WheelchairTypesStorage. wheelchairTypesList decodes that string lazily, once per instance, and
 * falls back to an empty list if decoding fails.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.WheelchairTypesService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.WheelchairTypesStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.Wheelchair
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class WheelchairTypesRepository(
    private val wheelchairTypesService: WheelchairTypesService,
    private val wheelchairTypesStorage: WheelchairTypesStorage,
    private val registryStorage: RegistryStorage
) : RepositoryPrototype {

    val wheelchairTypesList: List<Wheelchair.Data> by lazy {
        val list = wheelchairTypesStorage.wheelchairTypesList
        try {
            GlobalContext.get().get<Moshi>().adapter<List<Wheelchair.Data>>(Types.newParameterizedType(List::class.java, Wheelchair.Data::class.java)).fromJson(list)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: listOf()
    }

    suspend fun fetch() {
        try {
            val endpoint = registryStorage.registryDataWheelchair
            val lastModified = wheelchairTypesStorage.lastModified
            // Any non-200 code, such as 304, leaves the stored list and its timestamp untouched.
            val response = wheelchairTypesService.getWheelchairTypes(endpoint, lastModified)
            // The cached list is only replaced on a 200 response
            if (response.code() == 200) {
                // A null body or null data field stores an empty JSON array, which replaces the
                // previous list.
                val responseList = response.body()?.data ?: listOf()
                val jsonString = GlobalContext.get().get<Moshi>().adapter<List<Wheelchair.Data>>(Types.newParameterizedType(List::class.java, Wheelchair.Data::class.java)).toJson(responseList)
                wheelchairTypesStorage.wheelchairTypesList = jsonString
                // An absent header stores an empty string, and that string is sent back as
                // lastModified on the next call.
                wheelchairTypesStorage.lastModified = response.headers()["last-modified"] ?: ""
            }
        } catch (e: Exception) {
            // Errors of any kind, including coroutine cancellation, are logged here and not passed
            // to the caller.
            Timber.d(e)
        }
    }
}
