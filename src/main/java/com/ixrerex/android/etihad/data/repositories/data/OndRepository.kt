/*
 * Keeps a locally stored JSON list of IataPair entries and refreshes it from the network. fetch
 * gets the endpoint from RegistryStorage and sends the stored last-modified value. It then writes
 * the re-encoded list and the new last-modified header back to OndStorage. ondList decodes the
 * stored string only once, on first access, so a later fetch does not change the list this
 * instance already holds.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.OndService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.OndStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.IataPair
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class OndRepository(
    private val ondService: OndService,
    private val ondStorage: OndStorage,
    private val registryStorage: RegistryStorage
) : RepositoryPrototype {

    /**
     * A decode error or a null decode result gives an empty list, never null.
     */
    val ondList: List<IataPair> by lazy {
        val list = ondStorage.ondList
        try {
            GlobalContext.get().get<Moshi>().adapter<List<IataPair>>(Types.newParameterizedType(List::class.java, IataPair::class.java)).fromJson(list)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: listOf()
    }

    suspend fun fetch() {
        try {
            val endpoint = registryStorage.registryDataOnd
            val lastModified = ondStorage.lastModified
            // Any non-200 code, such as 304, leaves both stored values as they were.
            val response = ondService.getOndResponse(endpoint, lastModified)
            // The cached list is only replaced on a 200 response
            if (response.code() == 200) {
                val responseList = response.body()?.iataList ?: listOf()
                val jsonString = GlobalContext.get().get<Moshi>().adapter<List<IataPair>>(Types.newParameterizedType(List::class.java, IataPair::class.java)).toJson(responseList)
                ondStorage.ondList = jsonString
                // A missing header is stored as an empty string, which is then sent as
                // lastModified on the next fetch.
                ondStorage.lastModified = response.headers()["last-modified"] ?: ""
            }
        } catch (e: Exception) {
            // Network, parsing and storage errors, including coroutine cancellation, are only
            // logged and not rethrown.
            Timber.d(e)
        }
    }
}
