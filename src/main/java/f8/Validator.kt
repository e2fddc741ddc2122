package f8

import android.util.Patterns

object Validator {
    /** Whether [text] is a web URL. */
    fun isValidUrl(text: String): Boolean = Patterns.WEB_URL.matcher(text.trim()).matches()
}
