package appurl

import android.content.Context
import android.content.SharedPreferences

/**
 * Base URLs of the other app's back end. They are settings (shared preferences "mdp_urls", key
 * per service), read once at start-up; nothing is built in.
 */
class AppUrlManager private constructor() {
    private var urls: SharedPreferences? = null

    fun initialize(context: Context) {
        urls = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    /** The base URL stored for [service] ("" when none is set). */
    fun baseUrl(service: String): String = urls?.getString(service, "") ?: ""

    companion object {
        private const val FILE = "mdp_urls"
        const val MAIN = "BASE_URL"
        private val instance = AppUrlManager()

        @JvmStatic
        fun getInstance(): AppUrlManager = instance
    }
}
