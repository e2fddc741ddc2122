/*
 * Lazily loads a seat map response from a file, using FileManager with a Kotlin-aware Moshi
 * instance, the first time the property is read.
 */
package com.ey.resources

import android.content.Context
import com.ey.common.files.FileManager
import com.ey.model.feature.checkin.seatMap.SeatMapResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class SeatMapResourceProvider(context: Context) {

    /**
     * The lazy initializer runs only once, on whichever thread reads the property first, and that
     * thread blocks until the IO dispatcher finishes. Later reads return the cached result, even
     * when it is null.
     */
    val responseEconomy787API: SeatMapResponse? by lazy {
        runBlocking {
            withContext(Dispatchers.IO) {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val fileManager = FileManager(context = context, moshi = moshi)


                try {
                    // An IOException is logged and becomes a cached null.
                    fileManager.read(SeatMapResponse::class.java, "")
                } catch (io: IOException) {
                    Timber.d("Error reading JSON file: ${io.message}")
                    null

                }
            }
        }
    }
}
