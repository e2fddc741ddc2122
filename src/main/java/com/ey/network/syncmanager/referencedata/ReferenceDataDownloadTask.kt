/*
 * Fetches reference data for the stored language, writes it to reference_data.json and stores it
 * in the shared LruCache under "reference_data". A request that throws is logged and ends the run
 * early. A failed or empty response is only logged, so the file and cache keep their previous
 * contents.
 */
package com.ey.network.syncmanager.referencedata

import android.util.LruCache
import com.ey.common.extentions.StringExtensions
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.resource.reference_data.ReferenceData
import com.ey.network.apiservice.ReferenceDataApiService
import com.ey.network.syncmanager.routemap.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.awaitResponse
import timber.log.Timber
import java.io.IOException

class ReferenceDataDownloadTask(
    private val apiService: ReferenceDataApiService,
    private val cache: LruCache<String, Any>,
    private val preferences: SharedPreferencesUtils,
    private val fileManager: FileManager
) : DownloadTask {

    override suspend fun downloadAndUpdate() {
        val response: Response<ReferenceData>
        val language = preferences.getLanguage()

        try{
            // Any exception from the request is logged and the method returns normally, so the
            // caller cannot tell this apart from a successful run.
            response = apiService.getReferenceData(StringExtensions.toRequestValue(language, false)).awaitResponse()
        }catch (e: Exception) {
            Timber.e(e)
            return
        }


        // A non-successful status is logged with its message, and neither the file nor the cache
        // is touched.
        if (response.isSuccessful) {
            val referenceData = response.body()
            if (referenceData != null) {
                // An IOException while writing is only logged, and the cache update below still
                // runs, so memory can hold newer data than the file.
                withContext(Dispatchers.IO) { // Perform file operations on background thread
                    try {
                        fileManager.writeToFile(ReferenceData::class.java, referenceData, "reference_data.json")
                    } catch (e: IOException) {
                        Timber.e(e, "Failed to save reference data to file system")
                    }
                }

                cache.put("reference_data", referenceData)
            } else {
                Timber.d("Reference data is null")
            }
        } else {
            Timber.d("Failed to fetch reference data: ${response.message()}")
        }
    }
}
