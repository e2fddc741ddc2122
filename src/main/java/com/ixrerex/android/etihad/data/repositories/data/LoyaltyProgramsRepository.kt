/*
 * Keeps a local copy of the loyalty programme list. fetch asks the service for the list, passing
 * the registry value and the stored last-modified text. On a 200 response it encodes the items as
 * JSON and saves them in LoyaltyProgramsStorage, together with the response's last-modified
 * header. The loyaltyProgramsList property decodes that stored JSON on first access and keeps the
 * result for the life of the instance, so a fetch after that first read changes storage but not
 * the list this instance returns. Both directions use a Moshi list adapter taken from the Koin
 * global context.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.LoyaltyProgramsService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.LoyaltyProgramsStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.LoyaltyPrograms
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class LoyaltyProgramsRepository(
        val loyaltyProgramsService: LoyaltyProgramsService,
        val loyaltyProgramsStorage: LoyaltyProgramsStorage,
        val registryStorage: RegistryStorage) : RepositoryPrototype {

    /**
     * Renames the JVM getter, which would otherwise be getLoyaltyProgramsList() and clash with the
     * function of that name below.
     */
    @get:JvmName("loyaltyProgramsListLazy")
    val loyaltyProgramsList: List<LoyaltyPrograms.LoyaltyProgramsItem> by lazy {
        val loyaltyProgramsListJson = loyaltyProgramsStorage.loyaltyProgramsList

        var loyaltyProgramsList: List<LoyaltyPrograms.LoyaltyProgramsItem>? = null
        try {
            val moshi = GlobalContext.get().get<Moshi>()
            val type = Types.newParameterizedType(
                List::class.java,
                LoyaltyPrograms.LoyaltyProgramsItem::class.java)
            val adapter = moshi.adapter<List<LoyaltyPrograms.LoyaltyProgramsItem>>(type)

            loyaltyProgramsList = adapter.fromJson(loyaltyProgramsListJson)
        } catch (error: Exception){
            Timber.d(error)
        }
        // A decode exception and a null result from fromJson both end here as an empty list, so
        // the property is never null.
        loyaltyProgramsList ?: listOf()
    }

    suspend fun fetch() {
        try {
            val loyaltyProgramsResponse = loyaltyProgramsService.getLoyaltyPrograms(
                    registryStorage.registryDataLoyaltyPrograms,
                    loyaltyProgramsStorage.lastModified)

            // Only a 200 response writes to storage; every other status code, and any caught
            // exception, leaves the stored JSON and last-modified value as they were.
            when (loyaltyProgramsResponse.code()) {
                200 -> {
                    val loyaltyPrograms = loyaltyProgramsResponse.body()
                    val loyaltyProgramsList = loyaltyPrograms?.data ?: listOf()

                    val moshi = GlobalContext.get().get<Moshi>()

                    val type = Types.newParameterizedType(List::class.java, LoyaltyPrograms.LoyaltyProgramsItem::class.java)
                    val adapter = moshi.adapter<List<LoyaltyPrograms.LoyaltyProgramsItem>>(type)

                    val loyaltyProgramsListJson = adapter.toJson(loyaltyProgramsList)
                    loyaltyProgramsStorage.loyaltyProgramsList = loyaltyProgramsListJson
                    // When the header is absent an empty string is stored, and that empty string
                    // is what the next fetch passes to the service.
                    loyaltyProgramsStorage.lastModified = loyaltyProgramsResponse.headers()["last-modified"] ?: ""
                }
            }
        } catch (throwable: Exception) {
            Timber.d(throwable)
        }
    }

    fun getLoyaltyProgramsList() = loyaltyProgramsList

    private val eyLoyaltyRegex: String? by lazy {
        getLoyaltyProgramsList().firstOrNull{ it.airline == "EY" }?.identifierRegex
    }
}
