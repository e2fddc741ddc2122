package com.ey.common.files

import android.content.Context
import com.squareup.moshi.Moshi
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * Reads and writes the app's JSON files. Downloads are saved under the app's files directory
 * (Context.getFilesDir) by the sync tasks; the same names ship as fallbacks in the assets folder.
 * Every file is JSON converted with [moshi].
 */
class FileManager(val context: Context, val moshi: Moshi) {

    /** Writes [data] as JSON to the files directory under [fileName], replacing any earlier file. */
    @Throws(IOException::class)
    fun <T> save(type: Class<T>, data: T?, fileName: String) {
        val json = moshi.adapter(type).toJson(data)
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { it.write(json.toByteArray()) }
    }

    /** Same as [save]; the reference data task writes through this name. */
    @Throws(IOException::class)
    fun <T> writeToFile(type: Class<T>, data: T?, fileName: String) = save(type, data, fileName)

    /** Text of the downloaded file, or null when it does not exist or is empty. */
    fun readFile(fileName: String): String? {
        val file = fileOf(fileName) ?: return null
        return file.readText().takeIf { it.isNotEmpty() }
    }

    /**
     * Text of the downloaded file, else of the bundled asset of the same name; null when neither
     * can be read.
     */
    fun readFileAsString(fileName: String): String? = readFile(fileName) ?: try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }

    /**
     * The downloaded file parsed as plain JSON values (objects become maps, arrays lists), or
     * null when there is no such file.
     */
    @Throws(IOException::class)
    fun readFromFileSystem(fileName: String): Any? =
        readFile(fileName)?.let { moshi.adapter(Any::class.java).fromJson(it) }

    /** The bundled asset [fileName] parsed as [type]; throws IOException when it is missing. */
    @Throws(IOException::class)
    fun <T> readFromAssets(type: Class<T>, fileName: String): T? {
        val json = context.assets.open(fileName).bufferedReader().use { it.readText() }
        return moshi.adapter(type).fromJson(json)
    }

    /**
     * The downloaded file parsed as [type] when there is one, else the bundled asset of the same
     * name; throws IOException when neither exists.
     */
    @Throws(IOException::class)
    fun <T> read(type: Class<T>, fileName: String): T? {
        val json = readFile(fileName) ?: return readFromAssets(type, fileName)
        return moshi.adapter(type).fromJson(json)
    }

    /** Same as [read]. */
    @Throws(IOException::class)
    fun <T> loadJsonFile(type: Class<T>, fileName: String): T? = read(type, fileName)

    /** Same as [read]. */
    @Throws(IOException::class)
    fun <T> readJsonFile(type: Class<T>, fileName: String): T? = read(type, fileName)

    /**
     * A read channel on the downloaded file, for memory mapping; null when the file does not
     * exist or can't be opened. The caller closes it.
     */
    fun openFileChannel(fileName: String): FileChannel? {
        val file = fileOf(fileName) ?: return null
        return try {
            FileInputStream(file).channel
        } catch (e: FileNotFoundException) {
            null
        }
    }

    private fun fileOf(fileName: String): File? {
        if (fileName.isEmpty()) return null
        return File(context.filesDir, fileName).takeIf { it.isFile }
    }
}
