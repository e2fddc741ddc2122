/*
 * Keeps the theme's colours and fonts as name-to-value maps, filled by load from two JSON object
 * texts; an unknown name returns null.
 */
package theme

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/** The other app's theme: colours (name → "#RRGGBB") and fonts, loaded from colors.json and fonts.json. */
object ThemeColors {
    private val colors = ConcurrentHashMap<String, String>()
    private val fonts = ConcurrentHashMap<String, String>()

    fun getColor(name: String): String? = colors[name]

    fun getFont(name: String): String? = fonts[name]

    fun load(colorsJson: String, fontsJson: String) {
        // Each map is cleared before refilling, so a name absent from the new JSON no longer
        // resolves.
        colors.clear(); colors.putAll(toMap(colorsJson))
        fonts.clear(); fonts.putAll(toMap(fontsJson))
    }

    /**
     * Malformed or non-object JSON gives an empty map.
     */
    private fun toMap(text: String): Map<String, String> = try {
        val json = JSONObject(text)
        json.keys().asSequence().associateWith { json.optString(it) }
    } catch (e: JSONException) {
        emptyMap()
    }
}
