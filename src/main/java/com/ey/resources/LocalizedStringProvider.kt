/*
 * Supplies UI label strings for the saved language, keyed by label id. Construction parses a
 * bundled asset file into defaultLabels and starts a background sync. The sync compares the saved
 * version for the language with the server's, downloads and stores the JSON file in app storage
 * when they differ, then parses that stored file into labels. Writes to labels go through lock.
 * getLabel reads the stored file itself while labels is still null, and falls back to
 * defaultLabels for keys the map lacks.
 */
package com.ey.resources

import android.content.Context
import com.ey.common.extentions.normalizeLanguageCode
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.network.apiservice.TranslationService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await
import timber.log.Timber

class LocalizedStringProvider(
    private val context: Context?,
    private val translationService: TranslationService?,
    flavor: String,
    private val sharedPreferences: SharedPreferencesUtils
) {

    /**
     * Built once in init and shared by parseLabels for every label file.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>>
    var labels: Map<String, String>? = null
    var defaultLabels: Map<String, String>? = null

    private val lock = Any()
    init {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        mapAdapter = moshi.adapter(type)

        CoroutineScope(Dispatchers.IO).launch {
            // A missing or empty saved language falls back to "GB", so the asset read is
            // GB_labels.json.
            val language = if (sharedPreferences.getString("language", null).isNullOrEmpty()) {
                "GB"
            } else {
                sharedPreferences.getString("language", null) ?: "GB"
            }
            withContext(Dispatchers.IO) {
                defaultLabels = parseLabels(readLabelsFromAssets("${language}_labels.json"))
            }
        }

        CoroutineScope(Dispatchers.Default).launch {
            CoroutineScope(Dispatchers.IO).launch {
                checkAndUpdateLanguageData(null)
            }
        }
    }

    private fun readLabelsFromAssets(fileName: String): String {
        // The requested asset is tried first, then GB_labels.json. A missing asset is logged and
        // the next one is tried, and "" is returned when neither exists. A null context returns ""
        // at once, without trying the fallback.
        val files = listOf(fileName, "GB_labels.json")

        for (file in files) {
            try {
                val inputStream = context?.assets?.open(file) ?: return ""
                return inputStream.bufferedReader().use { it.readText() }
            } catch (e: FileNotFoundException) {
                Timber.tag("FileReadError").e(e, "File not found: %s", file)
            }
        }
        return ""
    }

    private fun readLocalFile(fileName: String): String? {
        val file = File(context?.filesDir, fileName)
        return if (file.exists()) {
            file.readText()
        } else {
            null
        }
    }

    private fun parseLabels(json: String?): Map<String, String> {
        // Blank or null input gives an empty map, while malformed JSON makes fromJson throw, which
        // the caller in checkAndUpdateLanguageData catches.
        if (json.isNullOrBlank()) return emptyMap()
        return mapAdapter.fromJson(json) ?: emptyMap()
    }



    /**
     * The callback, if given, receives 10, 30, 70 and 100 in that order, from an IO coroutine
     * rather than the caller's thread.
     */
    fun checkAndUpdateLanguageData(progressCallback: ((Int) -> Unit)?) {
        CoroutineScope(Dispatchers.IO).launch {
            progressCallback?.invoke(10)  // Step 1: Start processing
            val language = sharedPreferences.getLanguage()
            val filename = "${language}_labels.json"
            // The stored file is named with the raw language, but versions are saved and fetched
            // under the normalized code.
            val normalizedLanguage = language.normalizeLanguageCode()

            val versions = getLanguageVersions() // Fetch saved versions
            val currentVersion = versions[normalizedLanguage]
            val newVersion = withContext(Dispatchers.IO) {
                 fetchLatestFileVersion(normalizedLanguage)
            }
            progressCallback?.invoke(30)  // Step 2: Version check complete

            // A download happens whenever the saved and server versions differ, including when
            // either one is null. For example, saved "3" and server "4" downloads, while both null
            // skips.
            if (currentVersion == null && newVersion != null || currentVersion != newVersion) {
                val jsonData = withContext(Dispatchers.IO) {
                    loadJsonFromApi(normalizedLanguage, newVersion)  // Load data from API
                }
                val file = File(context?.filesDir, filename)
                // The file and the version are written only for a non-empty body, so a failed
                // download keeps the previous file and is retried on the next call.
                if (jsonData.isNotEmpty()) {
                    file.writeText(jsonData)
                    val updatedVersions = getLanguageVersions().toMutableMap()
                    // A null server version is saved as "", which still compares unequal to a
                    // later null from the server.
                    updatedVersions[normalizedLanguage] = newVersion ?: ""
                    val adapter = Moshi.Builder().build()
                        .adapter<Map<String, String>>(
                            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                        )
                    val json = adapter.toJson(updatedVersions)
                    sharedPreferences.putString("LANGUAGE_VERSIONS", json)  // Store updated versions
                }
            }
            progressCallback?.invoke(70)  // Step 4: Data loaded

            // The stored file is read whether or not a download happened, so an older file is used
            // when nothing new was written.
            val localData = readLocalFile(filename)
            if (localData != null && localData.isNotEmpty()) {
                try {
                    val parsed = parseLabels(localData)
                    synchronized(lock) {
                        labels = parsed
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "Error parsing Language JSON data")
                    // On a parse failure, labels takes whatever defaultLabels holds at this
                    // moment, which may still be null if the asset load has not finished.
                    synchronized(lock) { labels = defaultLabels }
                }
            }  else {
                synchronized(lock) { labels = defaultLabels }
            }

            progressCallback?.invoke(100)
        }
    }

    fun getLanguageVersions(): Map<String, String> {
        val adapter: JsonAdapter<Map<String, String>> = Moshi.Builder().build()
            .adapter(
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            )
        // With no saved versions the default "{}" parses to an empty map.
        val jsonString = sharedPreferences.getString("LANGUAGE_VERSIONS", "{}") ?: ""
        return adapter.fromJson(jsonString) ?: emptyMap()
    }

    private suspend fun fetchLatestFileVersion(languageCode: String): String? {
        return try {
            val response = translationService?.getFileVersion()?.await()
            // The response maps language codes to versions. The result is null when the service is
            // null, the call throws, or the code is absent.
            response?.labels?.get(languageCode)
        } catch (e: Exception) {
            Timber.e(e, "Error fetching file version for language code: $languageCode")
            null
        }
    }

    private suspend fun loadJsonFromApi(languageCode: String, fileName: String?): String {
        return try {
            // execute() blocks, so callers run this inside withContext(Dispatchers.IO). fileName
            // receives the version from checkAndUpdateLanguageData.
            val stringJson  = translationService?.getJsonFile(languageCode, fileName)?.execute()?.body()?.string()
            return stringJson ?: ""
        } catch (ex: Throwable) {
            Timber.d("Failed to fetch JSON data from the API: ${ex.message}")
            ""
        }
    }
    suspend fun changeLanguage(language: String) {
        // The argument is used as the asset file name as is; if no asset has that name,
        // GB_labels.json is loaded instead.
        defaultLabels = parseLabels(readLabelsFromAssets(language))
        synchronized(lock) { labels = defaultLabels }
    }

    private  fun loadLanguageData(): Map<String, String> {
        val json = readLocalFile("${sharedPreferences.getLanguage()}_labels.json")
        return if (json != null) parseLabels(json) else emptyMap()
    }

    suspend fun getLabel(key: String): String? {
        // When labels is still null, the stored file is parsed on IO and installed only if labels
        // is still null afterwards, so a map set meanwhile by the sync is kept. With no stored
        // file the map is empty.
        val map = synchronized(lock) { labels } ?: withContext(Dispatchers.IO) { loadLanguageData() }.also {
            synchronized(lock) { if (labels == null) labels = it }
        }
        // A key missing from the current map is looked up in defaultLabels, and null is returned
        // when neither has it.
        return map?.get(key) ?: defaultLabels?.get(key)
    }


}
