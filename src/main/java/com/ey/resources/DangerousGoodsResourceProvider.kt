/*
 * Loads the dangerous goods list from a JSON file once, on first access to response, and caches
 * the result. An IOException during the read is logged and leaves response null, and later
 * accesses reuse that null.
 */
package com.ey.resources

import android.content.Context
import com.ey.common.files.FileManager
import com.ey.model.feature.checkin.DangerousGoodsResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class DangerousGoodsResourceProvider(context: Context) {
    val response: DangerousGoodsResponse? by lazy {
        // runBlocking makes the first caller, even the main thread, wait while the file is read on
        // the IO dispatcher.
        runBlocking {
            withContext(Dispatchers.IO) {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val fileManager = FileManager(context, moshi)
                try {
                    fileManager.loadJsonFile(DangerousGoodsResponse::class.java, "dangerous_goods_list.json")
                } catch (ioException: IOException) {
                    Timber.d("Error reading JSON file: ${ioException.message}")
                    null
                }
            }
        }
    }
}
