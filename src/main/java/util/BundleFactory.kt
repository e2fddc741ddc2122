package util

import android.os.Bundle

/**
 * Starts an analytics parameter bundle with its first string entry.
 */
object BundleFactory {
    fun create(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
