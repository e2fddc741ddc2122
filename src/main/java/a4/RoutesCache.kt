package a4

import java.util.concurrent.ConcurrentHashMap

/** In-memory airport list and route map of the search panel. */
object RoutesCache {
    private val values = ConcurrentHashMap<String, String>()

    fun store(): MutableMap<String, String> = values
}
