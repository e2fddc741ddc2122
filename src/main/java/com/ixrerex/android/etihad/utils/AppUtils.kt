package com.ixrerex.android.etihad.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object AppUtils {
    /**
     * Entries with null values are dropped. Lists and inner maps are converted element by element,
     * and other objects are converted through Gson. Any exception thrown during conversion makes
     * this return null.
     */
    fun normalizeMap(map: LinkedHashMap<Any?, Any?>): LinkedHashMap<Any?, Any?>? {
        return try {
            map.filter { it.value != null }
                .mapValues { (key, value) ->
                    when (value) {
                        is List<*> -> value.map {
                            // Null elements stay null in the list instead of being removed.
                            it?.toMapViaGson()
                        } // Convert each non-null element of the List to a Map
                        is Map<*, *> -> value.mapValues { (_, innerValue) ->
                            innerValue?.toMapViaGson()
                        } // Convert each non-null value of the inner Map to a Map
                        is Number, is String, is Boolean -> value // Primitive values are kept as is
                        else -> value?.toMapViaGson()
                    }
                } as? LinkedHashMap<Any?, Any?>
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Primitives are wrapped, for example 5 becomes {value=5}. Anything else makes a JSON round
     * trip, so numbers come back as Double (5 becomes 5.0). A null or a list receiver throws.
     */
    fun Any?.toMapViaGson(): Map<*, *> {
        return when (this) {
            is Number, is String, is Boolean -> mapOf("value" to this) // Wrap primitive values in a map under "value"
            else -> {
                val gson = Gson()
                val json = gson.toJson(this)
                val type = object : TypeToken<Map<String, Any?>>() {}.type
                gson.fromJson<Map<String, Any?>>(json, type)!!
            }
        }
    }}
