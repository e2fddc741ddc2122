/*
 * Loads the global configuration for the build flavor, preferring a file read through FileManager
 * and falling back to a bundled asset with the same name. loadGlobalConfig parses that file with a
 * Moshi adapter. The fallback reads the asset on the IO dispatcher and returns null if the asset
 * cannot be opened or read.
 */
package com.ey.resources

import android.content.Context
import com.ey.common.files.FileManager
import com.ey.config.EyBuildConfiguration
import com.ey.model.feature.search.recent_search.GlobalConfigResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GlobalConfigProvider(
    private val fileManager: FileManager,
    private val context: Context,
    eyBuildConfiguration: EyBuildConfiguration
) {

    /**
     * For example, a FLAVOR value of prod gives global_config_prod.json for both sources.
     */
    private val configFileName = "global_config_${eyBuildConfiguration["FLAVOR"]}.json"

    private val globalConfigAdapter =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(GlobalConfigResponse::class.java)

    suspend fun loadGlobalConfig(): GlobalConfigResponse? {
        // The elvis covers the whole let, so the asset is used when readFile returns null, when
        // parsing throws, or when fromJson returns null.
        return fileManager.readFile(configFileName)?.let { jsonData ->
            try {
                globalConfigAdapter.fromJson(jsonData)
            } catch (e : Exception) {
                Timber.d("Error: JSON data could not be parsed into GlobalConfigResponse")
                null
            }
        } ?: provideLocalGlobalConfiguration()
    }

    suspend fun provideLocalGlobalConfiguration(): GlobalConfigResponse? {
        val adapter =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(GlobalConfigResponse::class.java)

        var files: GlobalConfigResponse? = null
        withContext(Dispatchers.IO) {
            // Only IOException is caught here, so Moshi's JsonDataException, a RuntimeException,
            // propagates to the caller.
            try {
                val inputStream = context.assets.open(configFileName)
                inputStream.bufferedReader().use { files = adapter.fromJson(it.readText()) }
            } catch (ioException: IOException) {
                Timber.d("Error Processing Global Config Json File")
            }
        }
        return files
    }
}
