package assets

import android.content.Context
import java.io.IOException

object JsonActions {
    /** The text of asset [path], or null when the asset is missing. */
    fun readAsset(context: Context, path: String): String? = try {
        context.assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
