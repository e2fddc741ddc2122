/*
 * Looks up one named table of string-to-string reference data, reading a JSON file from the file
 * system first and a bundled asset copy second. Both reads run on the IO dispatcher. An
 * IOException in either read is logged and treated as no data, so callers only ever see a table or
 * null. The public lookup methods are thin aliases that share this one lookup path.
 */
package com.ey.resources

import android.content.Context
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class ReferenceDataProvider(
    private val fileManager: FileManager,
    context: Context,
    sharedPreferencesUtils: SharedPreferencesUtils
) {
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    // Define flexible nested map type
    private val type = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )

    private val adapter: JsonAdapter<Map<String, Map<String, String>>> = moshi.adapter(type)

    suspend fun getReferenceData(
        key: String
    ): Map<String, String>? {
        // First, try loading from the file system
        val fileName = "reference_data.json"

        val fileReferenceData = withContext(Dispatchers.IO) {
            try {
                // The safe cast turns a result that is not a map into null, which sends the lookup
                // on to the asset copy.
                fileManager.readFromFileSystem(fileName) as? Map<String, Map<String, String>>
            } catch (e: IOException) {
                Timber.e(e, "Failed to read reference data from the file system")
                null
            }
        }

        // Returns early from the suspend function on a hit. A missing file, a failed read or an
        // absent key all fall through to the assets.
        fileReferenceData?.get(key)?.let { return it }

        // Fallback: If the file is not found or doesn't contain the key, load from internal assets
        val assetReferenceData = withContext(Dispatchers.IO) {
            try {
                fileManager.readFromAssets(
                    Map::class.java,
                    fileName
                ) as? Map<String, Map<String, String>>
            } catch (e: IOException) {
                Timber.e(e, "Failed to read reference data from the file system")
                null
            }
        }
        // Null when neither the file nor the asset holds the key.
        return assetReferenceData?.get(key)
    }

    /** Same as [getReferenceData]; the reference-data loaders read their tables through these. */
    suspend fun getData(key: String): Map<String, String>? = getReferenceData(key)

    /**
     * Same lookup as getReferenceData; the name does not change which table is read.
     */
    suspend fun getTranslations(key: String): Map<String, String>? = getReferenceData(key)

    suspend fun getLabel(key: String): Map<String, String>? = getReferenceData(key)
}
