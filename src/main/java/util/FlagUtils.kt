package util

/** Reading of the other app's site parameters: flags, text templates and version numbers. */
object FlagUtils {
    /** "true", "Y", "yes", "1" and "on" (any case) are on; anything else is off. */
    fun parse(value: String?): Boolean =
        value?.trim()?.lowercase() in setOf("true", "y", "yes", "1", "on")

    /** Fills the placeholders {0}, {1}, ... of [template] with [args] (null as ""). */
    fun format(template: String, args: List<String?>): String =
        args.foldIndexed(template) { index, text, arg -> text.replace("{$index}", arg ?: "") }

    /** "5.3.1" → 50301: two digits per part after the first, so later versions compare greater. */
    fun parseVersion(version: String): Int =
        version.split('.').take(3).map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
            .let { parts -> (parts + List(3 - parts.size) { 0 }).fold(0) { acc, part -> acc * 100 + part } }
}
