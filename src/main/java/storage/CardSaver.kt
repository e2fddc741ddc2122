package storage

import android.content.Context
import android.content.SharedPreferences
import application.BaseApplication
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The other app's card store: JSON documents (cards, trip list, labels, fares) saved under a key.
 * Reads and writes run in order on one background thread; callbacks run on that thread.
 */
object CardSaver {
    private const val FILE = "mdp_cards"
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private fun store(): SharedPreferences =
        BaseApplication.context().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** Saves [value] under [key]; [onSaved] runs once it is written. */
    @JvmOverloads
    fun save(key: String, value: String, onSaved: (() -> Unit)? = null) {
        executor.execute {
            store().edit().putString(key, value).commit()
            onSaved?.invoke()
        }
    }

    /**
     * Saves every entry of [values]; [onSaved] receives the row numbers (positions in [values]) that
     * could not be written, or null when all were.
     */
    fun save(values: Map<String, String>, onSaved: (List<Long>?) -> Unit) {
        val snapshot = LinkedHashMap(values)
        executor.execute {
            val editor = store().edit()
            snapshot.forEach { (key, value) -> editor.putString(key, value) }
            onSaved(if (editor.commit()) null else snapshot.keys.indices.map { it.toLong() })
        }
    }

    /** Passes the document stored under [key] (null when there is none) to [callback]. */
    fun read(key: String, callback: (String?) -> Unit) {
        executor.execute { callback(store().getString(key, null)) }
    }

    /** Passes the JSON object stored under [key] as a string map (null when absent or not an object). */
    fun load(key: String, callback: (Map<String, String>?) -> Unit) {
        read(key) { text -> callback(text?.let { toStringMap(it) }) }
    }

    private fun toStringMap(text: String): Map<String, String>? = try {
        val json = JSONObject(text)
        json.keys().asSequence().associateWith { json.optString(it) }
    } catch (e: org.json.JSONException) {
        null
    }
}
