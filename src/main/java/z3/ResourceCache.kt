package z3

import java.util.concurrent.ConcurrentHashMap

/** In-memory copy of resources downloaded in this run. */
object ResourceCache {
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun get(key: String): String? = values[key]
}
