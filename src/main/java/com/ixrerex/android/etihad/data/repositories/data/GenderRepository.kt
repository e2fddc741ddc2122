/*
 * Keeps the gender list from the registry link cached in GenderStorage as a JSON string, together
 * with the last-modified header of the response that supplied it. fetch() refreshes both, and
 * gendersList decodes the cached string on first access.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.GenderService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.GenderStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.Gender
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class GenderRepository(
    val genderService: GenderService,
    val genderStorage: GenderStorage,
    val registryStorage: RegistryStorage
) : RepositoryPrototype {

    suspend fun fetch() {
        try {
            val registryLink = registryStorage.registryDataGender
            val currentLastModified = genderStorage.lastModified

            val result = genderService.getGenders(registryLink, currentLastModified)
            // Only a 200 replaces the cache; other statuses keep the old list and timestamp.
            if (result.code() == 200) {
                val newData = result.body()?.data ?: listOf()

                genderStorage.gendersList = GlobalContext.get().get<Moshi>().adapter<List<Gender.Data>>(
                    Types.newParameterizedType(
                        List::class.java,
                        Gender.Data::class.java
                    )
                ).toJson(newData)

                genderStorage.lastModified = result.headers()["last-modified"] ?: ""
            }
        } catch (ex: Exception) {
            // Any Exception, including coroutine cancellation, is logged at debug level and not
            // rethrown.
            Timber.d(ex)
        }
    }

    /**
     * Computed on first access and kept; Moshi comes from the Koin global context, so Koin must be
     * started first. Parse failures yield an empty list.
     */
    val gendersList: List<Gender.Data> by lazy {
        val json = genderStorage.gendersList
        try {
            GlobalContext.get().get<Moshi>().adapter<List<Gender.Data>>(
                Types.newParameterizedType(
                    List::class.java,
                    Gender.Data::class.java
                )
            ).fromJson(json)
        } catch (ex: Exception) {
            Timber.d(ex)
            null
        } ?: listOf()
    }

}
