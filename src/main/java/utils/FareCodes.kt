package utils

import android.util.Base64

/** Cache keys of the fare requests. */
object FareCodes {
    fun build(cabinCode: String, pointOfSale: String): String = "$cabinCode|$pointOfSale"

    /** URL-safe Base64 of [code], without padding or line breaks. */
    fun encode(code: String): String =
        Base64.encodeToString(code.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
