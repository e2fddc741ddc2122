package util

import java.net.URLEncoder

/**
 * Builds a web page's query: each call appends the key part as given ("date=", "&origin=") and
 * then the value URL-encoded.
 */
object QueryAppender {
    fun append(key: String, value: String, sb: StringBuilder): StringBuilder =
        sb.append(key).append(URLEncoder.encode(value, "UTF-8"))
}

/**
 * Spells an enum key as a query value: FLIGHT_NUMBER gives flightNumber, ONE_WAY gives oneWay.
 */
object QueryFormatter {
    fun format(key: String): String =
        key.lowercase().split('_').mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar { it.uppercase() } }.joinToString("")
}
