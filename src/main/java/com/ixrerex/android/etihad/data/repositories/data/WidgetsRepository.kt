/*
 * Fetches widget lists for each screen from WidgetsService and caches them as JSON strings in
 * WidgetsStorage, one slot per Tags value. fetchWidgets returns the typed NetResult and serializes
 * its data, while fetchWidgetsLegacy stores the raw response body. getCachedWidgets parses a slot
 * back into List<Widget>, so both fetch paths must leave a JSON widget array. Moshi is taken from
 * the Koin global context on each call.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Widget
import com.ixrerex.android.etihad.data.network.service.WidgetsService
import com.ixrerex.android.etihad.data.storage.data.WidgetsStorage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class WidgetsRepository(
    val widgetsService: WidgetsService,
    val widgetsStorage: WidgetsStorage,
) {

    /**
     * value is the string sent to the service, and the constant also selects which storage slot is
     * read or written.
     */
    enum class Tags(val value: String) {
        HOME_SCREEN("homescreen"),
        PROFILE_SCREEN("profile")
    }

    suspend fun fetchWidgets(tag: Tags): NetResult<List<Widget>> {
        val result = widgetsService.getWidgets(tag.value)
        // Only a success touches the cache. A failed result leaves the previous JSON in place and
        // is returned unchanged.
        if (result is NetResult.Success) {
            // Cache the fetched widgets as JSON; a missing list or a failed serialization is stored as ""
            val jsonString: String? = result.data?.let { widgets ->
                try {
                    // Writing uses an adapter for the raw List type, while getCachedWidgets reads
                    // with the parameterized List<Widget> type.
                    val serializer = GlobalContext.get().get<Moshi>().adapter(List::class.java)
                    serializer.toJson(widgets)
                } catch (e: Exception) {
                    Timber.d(e)
                    null
                }
            }
            if (tag == Tags.HOME_SCREEN) {
                widgetsStorage.homeWidgets = jsonString ?: ""
            } else {
                widgetsStorage.profileWidgets = jsonString ?: ""
            }
        }
        return result
    }

    /**
     * Parse errors, including a blank slot, are logged and return an empty list. A JSON null also
     * becomes empty through orEmpty.
     */
    fun getCachedWidgets(tag: Tags): List<Widget> {
        if (tag == Tags.HOME_SCREEN) {
            val jsonString: String = widgetsStorage.homeWidgets

            return try {
                val serializer: JsonAdapter<List<Widget>> = GlobalContext.get().get<Moshi>().adapter(
                    Types.newParameterizedType(List::class.java, Widget::class.java)
                )
                (serializer.fromJson(jsonString)).orEmpty()
            } catch (e: Exception) {
                Timber.d(e)
                emptyList()
            }
        } else {
            val jsonString: String = widgetsStorage.profileWidgets

            return try {
                val serializer: JsonAdapter<List<Widget>> = GlobalContext.get().get<Moshi>().adapter(
                    Types.newParameterizedType(List::class.java, Widget::class.java)
                )
                (serializer.fromJson(jsonString)).orEmpty()
            } catch (e: Exception) {
                Timber.d(e)
                emptyList()
            }
        }
    }

    @Deprecated("use fetchWidgets with flow")
    suspend fun fetchWidgetsLegacy(tag: Tags) {
        try {
            val response = widgetsService.getWidgetsOld(tag.value)
            // Non-success responses and exceptions leave the cache untouched. They are only
            // logged, so the caller cannot tell that the fetch failed.
            if (!response.isSuccessful) return
            // A null body overwrites the slot with a blank string, which getCachedWidgets later
            // reads back as an empty list.
            val jsonString: String = response.body()?.string() ?: ""
            if (tag == Tags.HOME_SCREEN) {
                widgetsStorage.homeWidgets = jsonString
            } else {
                widgetsStorage.profileWidgets = jsonString
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
