/*
 * Builds a lounge configuration map from JSON, using a bundled asset as the default and a remote
 * copy cached in app storage. Construction starts two coroutines that run with no fixed order: one
 * parses the asset into defaultAirports, the other fetches the remote JSON, stores any non-empty
 * response in the file and parses that file. Both write airports only under lock, and configData
 * returns whichever map was installed last. Because either coroutine may finish first, each checks
 * what the other may already have set.
 */
package com.ey.resources

import android.content.Context
import com.ey.network.apiservice.AemContentService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class LoungeSupportedAirportsProvider(
    private val context: Context?,
    private val contentService: AemContentService?
) {

    /**
     * Current map, starting empty; it is replaced whole, never changed in place.
     */
    private var airports: Map<String, Any> = emptyMap()
    private var defaultAirports: Map<String, Any> = emptyMap()
    /**
     * Guards both map fields; the configData getter does not take it, so callers synchronize on it
     * themselves.
     */
    val lock = Any()

    /** The lounge configuration as last loaded (the "finder-mapping" of airports, ...); read it under [lock]. */
    val configData: Map<String, Any>
        get() = airports
    /**
     * Parses any JSON object into Map<String, Any>, where nested objects become maps, arrays lists
     * and numbers Double.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> =
        Moshi.Builder().build().adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            )
        )

    /**
     * Neither launch is joined, so the constructor returns first and configData can still be empty
     * right after construction.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                loadDefaultData()
            }
            Timber.d("Default data loaded :$defaultAirports")
        }
        CoroutineScope(Dispatchers.Default).launch {
            CoroutineScope(Dispatchers.IO).launch {
                updateLoungeSupportedAirports()
            }
        }
    }

    private suspend fun loadDefaultData() {
        val default = try {
            // A null context yields an empty string, which parseAirports turns into an empty map.
            context?.assets?.open("lounge_supported_airport.json")?.bufferedReader().use { it?.readText() ?: "" }
        } catch (e: FileNotFoundException) {
            Timber.tag("FileReadError").w(e, "File not found: %s", "lounge_supported_airport.json")
            ""
        }

        val parsed = parseAirports(default)
        synchronized(lock) {
            defaultAirports = parsed
            // If the remote file was parsed first, its map is kept; otherwise the defaults become
            // current.
            if (airports.isEmpty()) airports = defaultAirports
        }
    }

    private suspend fun loadJsonFromApi(): String {
        return try {
            val response = contentService?.getLoungeSupportedAirports()
            response?.string() ?: ""
        } catch (e: Throwable) {
            Timber.d("Failed to fetch JSON data from the API: ${e.message}")
            ""
        }
    }

    private suspend fun updateLoungeSupportedAirports() {
        val jsonData = withContext(Dispatchers.IO) {
            loadJsonFromApi()
        }
        val file = File(context?.filesDir, "lounge_supported_airport.json")
        // An empty response keeps the file of the last fetch; without one, the check below
        // restores the defaults.
        if (jsonData.isNotEmpty()) file.writeText(jsonData)
        val fileContent = if (file.exists()) file.readText() else null
        // One check covers both a missing file and an empty one.
        if (!fileContent.isNullOrEmpty()) {
            // File exists and has content
            val result = parseAirports(fileContent)
            synchronized(lock) {
                airports = result
            }
        } else {
            // File does not exist or is empty
            synchronized(lock) {
                // If the defaults are not loaded yet, this assigns the still-empty map;
                // loadDefaultData then fills airports when it finishes.
                airports = defaultAirports
            }
        }
    }

    // Blank or unparsable JSON yields an empty map
    private fun parseAirports(jsonString: String): Map<String, Any> {
        // A JSON literal null gives no map from fromJson and also ends as an empty map.
        val rootObject = if (jsonString.isNotBlank()) {
            try {
                mapAdapter.fromJson(jsonString) ?: emptyMap()
            } catch (e: IOException) {
                null
            } catch (e: JsonDataException) {
                null
            }
        } else {
            null
        }
        return rootObject ?: emptyMap()
    }
}
