/*
 * Refreshes the stored locale list: fetch() sends the RegistryStorage locales link and the saved
 * last-modified value to LocalesService. On a 200 response it writes the items as JSON to
 * LocalesStorage.dataList, along with the new header. No member here decodes dataList back.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.LocalesService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.LocalesStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.Locales
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class LocalesRepository(
    val localesService: LocalesService,
    val localesStorage: LocalesStorage,
    val registryStorage: RegistryStorage
    ) : RepositoryPrototype {

    suspend fun fetch() {
        try {
            val registryLink = registryStorage.registryDataLocales
            val currentLastModified = localesStorage.lastModified
            val result = localesService.getLocalesResponse(registryLink, currentLastModified)
            if (result.code() == 200) {
                // A missing body or data field is stored as an empty list.
                val newData: List<Locales.LocaleItem> = result.body()?.data ?: listOf()

                localesStorage.dataList = GlobalContext.get().get<Moshi>().adapter<List<Locales.LocaleItem>>(
                    Types.newParameterizedType(
                        List::class.java,
                        Locales.LocaleItem::class.java
                    )
                ).toJson(newData)

                // Stored only after dataList is written; an absent header becomes an empty string.
                localesStorage.lastModified = result.headers()["last-modified"] ?: ""
            }
        } catch (ex: Exception) {
            // Exceptions are only logged, so a failed fetch keeps the previous list and timestamp.
            Timber.d(ex)
        }
    }

}
