package cards

import com.google.gson.reflect.TypeToken
import json.JsonActions
import models.LowFare

/** Reads fare cards from the card store. */
object CardStore {
    private val type = object : TypeToken<LinkedHashMap<String, LowFare>>() {}.type

    /** Passes the fares stored under [key], in stored order (null when there are none). */
    fun read(key: String, callback: (Map<String, LowFare>?) -> Unit) {
        storage.CardSaver.read(key) { text ->
            callback(text?.let { JsonActions.GSON.fromJson<LinkedHashMap<String, LowFare>>(it, type) })
        }
    }
}
