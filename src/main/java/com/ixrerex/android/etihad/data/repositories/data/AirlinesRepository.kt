/*
 * Keeps a cached list of airline codes and names. fetchAirlines downloads the list with a request
 * keyed on the stored last-modified value and writes it as JSON to AirlinesStorage.
 * findAirlineName searches a list that is parsed from that JSON the first time it is needed. That
 * parsed list is built only once per instance, so a fetch after the first lookup does not change
 * what findAirlineName returns on that instance.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.AirlinesService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.AirlinesStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.Airlines
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class AirlinesRepository(
    private val airlinesService: AirlinesService,
    private val airlinesStorage: AirlinesStorage,
    private val registryStorage: RegistryStorage
) : RepositoryPrototype {

    // Parsed once from the cached JSON; falls back to an empty list when parsing fails
    private val airlinesList by lazy {
        val json = airlinesStorage.airlinesList
        var list: List<Airlines.AirlinesItem>? = null
        try {
            val moshi = GlobalContext.get().get<Moshi>()
            val listType = Types.newParameterizedType(List::class.java, Airlines.AirlinesItem::class.java)
            val jsonAdapter = moshi.adapter<List<Airlines.AirlinesItem>>(listType)
            list = jsonAdapter.fromJson(json)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
        list ?: emptyList()
    }


    suspend fun fetchAirlines() {

        try {
            val response =
                airlinesService.getAirlines(registryStorage.registryDataAirlines, airlinesStorage.lastModified)
            // Any other status, including 304, leaves the cached JSON and last-modified untouched,
            // and exceptions are only logged, so a failed fetch keeps the previous cache.
            if (response.code() == 200) {



                // A missing body or null data field is stored as an empty JSON array, which later
                // parses to an empty list.
                val data= (response.body()?.data ?: listOf())
                val moshi = GlobalContext.get().get<Moshi>()
                val listType = Types.newParameterizedType(List::class.java, Airlines.AirlinesItem::class.java)
                val jsonAdapter = moshi.adapter<List<Airlines.AirlinesItem>>(listType)
                airlinesStorage.airlinesList = jsonAdapter.toJson(data)
                // A response without the header stores an empty string, and that value is sent as
                // the key on the next fetch.
                airlinesStorage.lastModified = response.headers()["last-modified"] ?: ""
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }


    }

    fun findAirlineName(code: String): String? {
        return airlinesList.find {
            // The match is exact and case-sensitive, and the first match wins, so with duplicate
            // codes the earlier entry's name is returned.
            it.value == code
        }?.name
    }


}
