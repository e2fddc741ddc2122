/*
 * Keeps a stored copy of the first-launch carousel items current and reads it back. fetch() calls
 * the service with the RegistryStorage link and the saved last-modified value, then saves the
 * items as JSON and the new header in FirstLaunchCarouselStorage; firstLaunchCarouselList decodes
 * that JSON.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.FirstLaunchCarouselService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.FirstLaunchCarouselStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.FirstTimeCarousel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class FirstLaunchCarouselRepository(
    val firstLaunchCarouselService: FirstLaunchCarouselService,
    val firstLaunchCarouselStorage: FirstLaunchCarouselStorage,
    val registryStorage: RegistryStorage
) : RepositoryPrototype {

    suspend fun fetch() {
        try {
            val registryLink = registryStorage.registryDataFirstLaunchCarousel
            val currentLastModified = firstLaunchCarouselStorage.lastModified

            val result = firstLaunchCarouselService.getFirstLaunchCarouselResponse(registryLink, currentLastModified)

            // Any other status leaves both the saved list and the saved timestamp unchanged.
            if (result.code() == 200) {
                // A null body or null data is saved as an empty list.
                val newData = result.body()?.data ?: listOf()

                firstLaunchCarouselStorage.firstLaunchCarouselList = GlobalContext.get().get<Moshi>().adapter<List<FirstTimeCarousel.FirstTimeCarouselItem>>(
                    Types.newParameterizedType(
                        List::class.java,
                        FirstTimeCarousel.FirstTimeCarouselItem::class.java
                    )
                ).toJson(newData)

                // Set after the list, so a failed serialization keeps the old timestamp; a
                // response without the header stores an empty string.
                firstLaunchCarouselStorage.lastModified = result.headers()["last-modified"] ?: ""
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Decoded once per instance, so a later fetch() is not seen here; bad JSON or a null result
     * gives an empty list.
     */
    val firstLaunchCarouselList: List<FirstTimeCarousel.FirstTimeCarouselItem> by lazy {
        val json = firstLaunchCarouselStorage.firstLaunchCarouselList
        try {
            GlobalContext.get().get<Moshi>().adapter<List<FirstTimeCarousel.FirstTimeCarouselItem>>(
                Types.newParameterizedType(
                    List::class.java,
                    FirstTimeCarousel.FirstTimeCarouselItem::class.java
                )
            ).fromJson(json)
        } catch (ex: Exception) {
            Timber.d(ex)
            null
        } ?: listOf()
    }
}
