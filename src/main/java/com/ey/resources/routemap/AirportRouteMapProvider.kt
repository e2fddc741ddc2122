/*
 * Loads an airport route map from JSON files and keeps it, plus two sorted views of it, in the
 * LruCache passed in. The public getters read a view from the cache and call setAirportRoutesMap
 * when it is missing or empty. That method parses the map once and stores it under ROUTE_MAP, then
 * builds the origin list and the destination map from it. It tries a language-specific file, then
 * the default file through FileManager, then the default asset. Files are parsed from a
 * memory-mapped channel with a streaming JsonReader, and the asset is parsed from its text.
 */
package com.ey.resources.routemap

import android.util.LruCache
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.routemap.Airport
import com.ey.model.routemap.AirportRoutesMap
import com.ey.model.routemap.Destination
import com.squareup.moshi.JsonReader
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.BufferedSource
import okio.buffer
import okio.source
import timber.log.Timber

/**
 * This class is used to load route map JSON and save objects to cache.
 * Every consumer must get data via methods present here and nothing else.
 * */
class AirportRouteMapProvider(
    val cache: LruCache<String, Any>,
    private val preferencesUtils: SharedPreferencesUtils,
    private val fileManager: FileManager
) {
    /**
     * Used as the second source through FileManager and as the asset name for the last source.
     */
    private val defaultFileName = "GB_AirportRouteMap.json"
    private val airportJsonAdapter = AirportJsonAdapter()

    suspend fun getAirportData(airportCode: String): Airport? {
        // Matches the code ignoring case, but the Airport comes from the origin list, where every
        // entry has its destinations emptied.
        return getOriginAirportList()?.firstOrNull { it.airportCode.equals(airportCode, ignoreCase = true) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAirportToDestinationMap(): Map<String?, List<Destination>>? {
        val map = cache[AIRPORT_TO_DESTINATION_MAP] as? Map<String?, List<Destination>>
        // An empty map counts as missing, but setAirportRoutesMap builds a view only when its key
        // is absent, so an empty view already cached stays as it is.
        if (map.isNullOrEmpty()) {
            setAirportRoutesMap()
        }
        // Read again after loading; this is null when every source failed to load.
        return cache[AIRPORT_TO_DESTINATION_MAP] as? Map<String?, List<Destination>>
    }

    suspend fun getDestinationListByAirportCode(airportCode: String): List<Destination>? {
        // An exact, case-sensitive key lookup, unlike getAirportData.
        return getAirportToDestinationMap()?.get(airportCode)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getOriginAirportList(): List<Airport>? {
        val list = cache[ORIGIN_AIRPORT_LIST] as? List<Airport>
        if (list.isNullOrEmpty()) {
            setAirportRoutesMap()
        }
        return cache[ORIGIN_AIRPORT_LIST] as? List<Airport>
    }

    private fun parseAirportRoutesMap(bufferedSource: BufferedSource): AirportRoutesMap {
        // An exhausted source gives an empty map, not null, so it is still cached as a loaded
        // route map.
        if (bufferedSource.exhausted()) {
            Timber.i("Buffered source is empty, returning an empty AirportRoutesMap")
            return AirportRoutesMap(emptyMap())
        }

        val airportRoutesMap = mutableMapOf<String, Airport>()

        JsonReader.of(bufferedSource).use { reader ->
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                // Only the "airportRoutesMap" object is read, and every other top-level value is
                // skipped; each child name is the airport code passed to the adapter.
                if (name == "airportRoutesMap") {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val key = reader.nextName()
                        // A null adapter result throws here and is not caught, unlike the
                        // memory-mapped path, which drops null airports.
                        val airport = airportJsonAdapter.fromJsonWithCode(reader, key)!!
                        airportRoutesMap[key] = airport
                    }
                    reader.endObject()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
        }

        return AirportRoutesMap(airportRoutesMap)
    }

    /**
     * Parses the route map from a memory-mapped file channel; returns null on failure.
     * */
    private fun parseMemoryMappedJson(channel: FileChannel): AirportRoutesMap? {
        // Maps the whole file read-only from offset 0 to its size; a failure returns null, so the
        // caller moves on to the next source.
        val buffer: MappedByteBuffer = try {
            channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
        } catch (e: Exception) {
            Timber.e(e, "Failed to create memory-mapped buffer")
            return null
        }

        // Check if buffer is empty
        if (buffer.remaining() == 0) {
            Timber.d("Buffer is empty")
            return null
        }

        // Wraps the buffer as an InputStream read one byte at a time. Masking with 0xff turns the
        // signed byte -1 into 255, so -1 is returned only at the end.
        val bufferedSource = object : InputStream() {
            override fun read(): Int {
                return if (buffer.hasRemaining()) {
                    buffer.get().toInt() and 0xff
                } else {
                    -1
                }
            }
        }.source().buffer()

        val airportRoutesMap = mutableMapOf<String, Airport>()

        // Any parse error discards the airports read so far and returns null.
        try {
            JsonReader.of(bufferedSource).use { reader ->
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    if (name == "airportRoutesMap") {
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val key = reader.nextName()
                            airportJsonAdapter.fromJsonWithCode(reader, key)?.let {
                                airportRoutesMap[key] = it
                            }
                        }
                        reader.endObject()
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse JSON from memory-mapped file")
            return null
        }

        return AirportRoutesMap(airportRoutesMap)
    }

    suspend fun setAirportRoutesMap() {
        // While ROUTE_MAP stays in the cache, no file is read again; only the views are rebuilt.
        var routeMap = cache[ROUTE_MAP] as? AirportRoutesMap

        if (routeMap == null) {
            val language = preferencesUtils.getLanguage()
            // For example, the language "en" gives "en_AirportRouteMap.json".
            val fileName = "${language}_AirportRouteMap.json"

            // Runs the file work on the IO dispatcher. Each successful source returns early, and
            // the block yields null only when all three fail.
            routeMap = withContext(Dispatchers.IO) {
                /* Try primary source first */
                val mappedChannel = fileManager.openFileChannel(fileName)
                if (mappedChannel != null) {
                    Timber.v("AirportRoutesMap: Loaded from primary source: $fileName")
                    // A null parse result falls through to the default file and then the assets.
                    mappedChannel.use { parseMemoryMappedJson(it) }?.let { return@withContext it }
                } else {
                    Timber.d("Failed to load from primary source: $fileName")
                }

                /* Fallback to default */
                val fallbackChannel = fileManager.openFileChannel(defaultFileName)
                if (fallbackChannel != null) {
                    Timber.v("AirportRoutesMap: Loaded from fallback source: $defaultFileName")
                    fallbackChannel.use { parseMemoryMappedJson(it) }?.let { return@withContext it }
                } else {
                    Timber.d("Failed to load from fallback source: $defaultFileName")
                }

                /* Final fallback to assets - read file content safely without immediate parsing */
                val jsonString = try {
                    // Reads the whole asset into memory and joins the lines with no separator,
                    // which leaves the JSON valid because JSON strings hold no raw newlines. An
                    // OutOfMemoryError or IOException gives null.
                    fileManager.context.assets.open(defaultFileName).use { inputStream ->
                        inputStream.bufferedReader().useLines { lines ->
                            lines.joinToString("")
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    Timber.d("OutOfMemoryError while reading file: $defaultFileName")
                    null
                } catch (e: IOException) {
                    Timber.d("Error reading file: $defaultFileName")
                    null
                }

                jsonString?.let {
                    // Parse errors here are not caught and propagate out of setAirportRoutesMap.
                    return@withContext it.toByteArray().inputStream().source().buffer().use { source ->
                        Timber.v("V: Loaded from assets: $defaultFileName")
                        parseAirportRoutesMap(source)
                    }
                } ?: Timber.d("AirportRoutesMap: Failed to load from assets: $defaultFileName")

                Timber.d("AirportRoutesMap: Failed to load route map from all sources")

                return@withContext null
            }

            // Only a loaded map is cached, so after a failure the next getter call tries every
            // source again.
            routeMap?.run { cache.put(ROUTE_MAP, this) }
        }

        // Sorts copies with emptied destinations: AUH first, then by isEyGroup descending, then by
        // trimmed cityName, with a null name first. For example, LHR (group), AUH and BKK (not
        // group) sort as AUH, LHR, BKK.
        if (cache[ORIGIN_AIRPORT_LIST] as? List<Airport> == null && routeMap != null) {
            routeMap.airportRoutesMap.values.map { it.copy(destinations = emptyList()) }
                .sortedWith(
                    compareBy<Airport> {
                        /* AUH first */
                        if (it.airportCode == "AUH") 0 else 1
                    }.thenByDescending {
                        /* EY Group */
                        it.isEyGroup
                    }.thenBy {
                        /* Alphabetical by cityName */
                        it.cityName?.trim()
                    }).apply {
                    cache.put(ORIGIN_AIRPORT_LIST, this)
                }
        }

        // Keyed by airport code. A null destination list becomes an empty list, and the same
        // ordering is used except that cityName is not trimmed.
        if (cache[AIRPORT_TO_DESTINATION_MAP] as? Map<String?, List<Destination>> == null && routeMap != null) {
            routeMap.airportRoutesMap.mapValues { (_, airport) ->
                airport.destinations?.sortedWith(
                    compareBy<Destination> {
                        /* AUH first */
                        if (it.airportCode == "AUH") 0 else 1
                    }.thenByDescending {
                        /* EY Group */
                        it.isEyGroup
                    }.thenBy {
                        /* Alphabetical by cityName */
                        it.cityName
                    }) ?: emptyList()
            }.apply { cache.put(AIRPORT_TO_DESTINATION_MAP, this) }
        }
    }

    /**
     * Keys for the three entries this class stores in the shared cache.
     */
    private companion object {
        const val ROUTE_MAP = "route_map"
        const val ORIGIN_AIRPORT_LIST = "origin_airport_list"
        const val AIRPORT_TO_DESTINATION_MAP = "airport_to_destination_map"
    }
}
