/*
 * Mirrors the meal type list into MealTypesStorage. fetch calls the service with the registry meal
 * value and the stored last-modified text. On a 200 response it saves the body's data as JSON,
 * plus the last-modified header. mealTypesList decodes that JSON lazily, once per instance, so it
 * reflects storage as it was at the first read.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.MealTypesService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.MealTypesStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.MealTypes
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class MealTypesRepository(
        val mealTypesService: MealTypesService,
        val mealTypesStorage: MealTypesStorage,
        val registryStorage: RegistryStorage): RepositoryPrototype {

    val mealTypesList: List<MealTypes.Data> by lazy {
        val mealTypesListJson = mealTypesStorage.mealTypesList

        var mealTypesList: List<MealTypes.Data>? = null
        try {
            val moshi = GlobalContext.get().get<Moshi>()
            val type = Types.newParameterizedType(List::class.java, MealTypes.Data::class.java)
            val adapter = moshi.adapter<List<MealTypes.Data>>(type)

            mealTypesList = adapter.fromJson(mealTypesListJson)
        } catch (error: Exception) {
            Timber.d(error)
        }
        // An exception while decoding, or a null fromJson result, yields an empty list instead of
        // null.
        mealTypesList ?: listOf()
    }

    suspend fun fetch() {
        try {
            val mealTypesResponse = mealTypesService.getMealTypes(
                    registryStorage.registryDataMeals,
                    mealTypesStorage.lastModified)

            when (mealTypesResponse.code()) {
                200 -> {
                    val mealTypes = mealTypesResponse.body()
                    // A null body or null data is saved as an empty JSON array, replacing any list
                    // stored earlier.
                    val mealTypesList = mealTypes?.data ?: listOf()

                    val moshi = GlobalContext.get().get<Moshi>()
                    val type = Types.newParameterizedType(List::class.java, MealTypes.Data::class.java)
                    val adapter = moshi.adapter<List<MealTypes.Data>>(type)

                    val mealTypesListJson = adapter.toJson(mealTypesList)
                    mealTypesStorage.mealTypesList = mealTypesListJson
                    // Non-200 codes skip this block entirely, so storage keeps its previous
                    // values; a missing header is saved as an empty string.
                    mealTypesStorage.lastModified = mealTypesResponse.headers()["last-modified"] ?: ""
                }
            }
        } catch (throwable: Exception) {
            Timber.d(throwable)
        }
    }
}
