package json

import com.google.gson.Gson
import org.json.JSONArray

/** JSON conversions of the other app. */
object JsonActions {
    @JvmField
    val GSON: Gson = Gson()

    /** [items] as a JSON array of objects of [type]. */
    @JvmStatic
    fun <T> toJSONArray(items: List<T>, type: Class<T>): JSONArray =
        JSONArray(GSON.toJson(items, com.google.gson.reflect.TypeToken.getParameterized(List::class.java, type).type))
}
