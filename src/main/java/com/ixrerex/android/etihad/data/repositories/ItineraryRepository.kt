/*
 * Serves itineraries from a local Realm database and from the PNR service, and keeps the two in
 * step. The package's extension functions reach storage and the service through this class's
 * public fields. fetchItineraryWithRetry polls the service after a job is started, pausing and
 * recursing until data arrives, a final status comes back or its attempt budget runs out.
 */
package com.ixrerex.android.etihad.data.repositories

import com.ixrerex.android.etihad.data.entity.ItineraryEntity
import com.ixrerex.android.etihad.data.mapper.toItinerary
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.service.PnrService
import com.ixrerex.android.etihad.data.storage.ItineraryStorage
import com.ixrerex.android.etihad.freamwork.utils.JsonHelper
import io.realm.Realm
import kotlinx.coroutines.delay
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

class ItineraryRepository(
    val pnrLocalDataSource: ItineraryStorage,
    val pnrService: PnrService,
    val jsonHelper: JsonHelper
) {
    fun findLocalItinerary(id: String?): Itinerary? {
        var itinerary: Itinerary? = null
        if (id != null) {
            // use closes the Realm on exit, so the entity is converted to a plain Itinerary inside
            // the block, because managed Realm objects cannot be read after their Realm is closed.
            Realm.getDefaultInstance().use {
                val itineraryEntity = it.where(ItineraryEntity::class.java).equalTo("id", id).findFirst()
                itineraryEntity?.let { itineraryEntity ->
                    itinerary = itineraryEntity.toItinerary()
                }
            }
        }
        return itinerary
    }

    private val retryDelayMillis = 2000L

    @Suppress("ReturnCount")
    suspend fun fetchItineraryWithRetry(
        pnrLocationId: String,
        retryCount: Int
    ): NetResult<Itinerary> {
        // Give up once polling would exceed one minute in total
        if (retryCount >= TimeUnit.MINUTES.toMillis(1) / retryDelayMillis) {
            return NetResult.Error.Failure(HttpURLConnection.HTTP_CLIENT_TIMEOUT, null)
        }
        val response = pnrService.getItineraryAfterJob(pnrLocationId)
        if (response is NetResult.Success) {
            // A success with null data is treated as pending, so the call waits and polls again
            // with the count raised by one.
            val data = response.data ?: run {
                delay(retryDelayMillis)
                return fetchItineraryWithRetry(pnrLocationId, retryCount + 1)
            }
            return NetResult.Success(data)
        } else if (response is NetResult.Error.Failure) {
            return when (response.statusCode) {
                418 -> {
                    delay(retryDelayMillis)
                    fetchItineraryWithRetry(pnrLocationId, retryCount + 1)
                }
                // Only a 404 keeps the server's error body. A 422 is returned whole, and any other
                // status loses its body.
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    NetResult.Error.Failure(HttpURLConnection.HTTP_NOT_FOUND, response.errorResponse)
                }
                422 -> {
                    response
                }
                else -> {
                    NetResult.Error.Failure(response.statusCode, null)
                }
            }
        }
        // This is reached for any result other than Success or Error.Failure, such as Loading.
        return NetResult.Error.Failure(null, null)
    }

    suspend fun refreshItinerary(pnrId: String, onSuccess: () -> Unit, onFailure: (() -> Unit)?) {
        val response = pnrService.getItinerary(pnrId)
        val data = (response as? NetResult.Success)?.data
        // Only a success that carries data is stored. A failure or null data calls onFailure, if
        // one was given.
        if (data != null) {
            pnrLocalDataSource.insertOrUpdate(data)
            onSuccess()
        } else {
            onFailure?.invoke()
        }
    }
}
