package com.ey.common.extentions

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Text helpers shared by the screens: filling "{0}", "{1}", ... placeholders, turning the app's
 * language code into the forms URLs and services take, and tidying names for display.
 *
 * The app stores its language as a two-letter code from country_language.json ("GB" English,
 * "AR" Arabic, "CN" simplified and "TW" traditional Chinese, "JP" Japanese, "KO" Korean,
 * "PO" Portuguese, "TK" Turkish, ...). [isoLanguage] maps it to the ISO 639-1 language ("en",
 * "ar", "zh", ...), [localeTag] to a language-region tag ("en-GB").
 *
 * The functions are members of this object, so they are called as `StringExtensions.f(text, ...)`;
 * the ones used on a receiver also exist as member extensions (import
 * `com.ey.common.extentions.StringExtensions.f`). Top-level extensions follow below.
 */
object StringExtensions {

    private val ISO_LANGUAGES = mapOf(
        "GB" to "en", "EN" to "en", "CN" to "zh", "TW" to "zh", "JP" to "ja", "KO" to "ko",
        "KR" to "ko", "PO" to "pt", "BR" to "pt", "TK" to "tr", "GR" to "el", "VI" to "vi"
    )

    private val LOCALE_TAGS = mapOf(
        "GB" to "en-GB", "EN" to "en-GB", "AR" to "ar-AE", "CN" to "zh-CN", "TW" to "zh-TW",
        "JP" to "ja-JP", "KO" to "ko-KR", "KR" to "ko-KR", "PO" to "pt-PT", "BR" to "pt-BR",
        "TK" to "tr-TR", "HI" to "hi-IN", "VI" to "vi-VN", "GR" to "el-GR"
    )

    /** The web pages' own language tags where they differ from the ISO language. */
    private val WEB_LANGUAGES = mapOf(
        "CN" to "zh-Hans", "GB" to "en", "HI" to "hi-in", "JP" to "ja", "KO" to "kr",
        "PO" to "pt", "TK" to "tr", "TW" to "zh-Hant", "VI" to "vi-vn"
    )

    /** "GB" -> "en", "AR" -> "ar", "CN" -> "zh"; unknown codes lower-cased. */
    fun isoLanguage(code: String?): String {
        val key = code.orEmpty().trim().uppercase(Locale.ROOT)
        return ISO_LANGUAGES[key] ?: key.lowercase(Locale.ROOT)
    }

    /** "GB" -> "en-GB", "CN" -> "zh-CN"; other codes "<iso>-<CODE>". */
    fun localeTag(code: String?): String {
        val key = code.orEmpty().trim().uppercase(Locale.ROOT)
        return LOCALE_TAGS[key] ?: "${isoLanguage(key)}-$key"
    }

    /** The language tag the web pages take in their "lang" parameter. */
    fun webLanguage(code: String?): String {
        val key = code.orEmpty().trim().uppercase(Locale.ROOT)
        return WEB_LANGUAGES[key] ?: key.lowercase(Locale.ENGLISH)
    }

    // ---- placeholders ----

    /**
     * Replaces each "{i}" in [template] with args[i] (null as ""); placeholders without an
     * argument stay as they are.
     */
    fun formatPlaceholders(template: String, args: List<Any?>): String {
        var result = template
        args.forEachIndexed { index, value -> result = result.replace("{$index}", value?.toString() ?: "") }
        return result
    }

    fun replacePlaceholders(template: String, args: List<Any?>): String = formatPlaceholders(template, args)
    @JvmName("replacePlaceholdersOf")
    fun String.replacePlaceholders(args: List<Any?>): String = formatPlaceholders(this, args)
    fun formatWithArgs(template: String, args: List<Any?>): String = formatPlaceholders(template, args)
    @JvmName("formatWithArgsOf")
    fun String.formatWithArgs(args: List<Any?>): String = formatPlaceholders(this, args)
    fun formatWithArguments(template: String, args: List<Any?>): String = formatPlaceholders(template, args)
    fun formatWith(template: String, args: List<Any?>): String = formatPlaceholders(template, args)
    fun format(template: String, args: List<Any?>): String = formatPlaceholders(template, args)
    fun fillTemplate(template: String, args: List<Any?>): String = formatPlaceholders(template, args)
    fun formatURL(template: String, args: List<Any?>): String = formatPlaceholders(template, args)
    fun formatUrl(template: String, args: List<Any?>): String = formatPlaceholders(template, args)

    /** The airline logo URL: [template] with the airline code(s) filled in. */
    fun getLogoUrl(template: String, args: List<Any?>): String = formatPlaceholders(template, args)

    /** [url] with the "name=value" [parameters] appended as its query. */
    fun appendQueryParameters(url: String, parameters: List<String>): String {
        if (parameters.isEmpty()) return url
        val separator = if (url.contains('?')) "&" else "?"
        return url + separator + parameters.joinToString("&")
    }

    /** "lang=<tag>": the region tag ("en-GB") when [withRegion], else the ISO language. */
    fun languageQueryParameter(language: String?, withRegion: Boolean): String =
        "lang=" + if (withRegion) localeTag(language) else isoLanguage(language)

    // ---- language codes ----

    /** Language value for service requests: the region tag when [withRegion], else "en". */
    fun toRequestValue(language: String?, withRegion: Boolean): String =
        if (withRegion) localeTag(language) else isoLanguage(language)

    /** Language for a java.util.Locale: "en", or "en-GB" when [withRegion]. */
    fun getLocaleLanguage(language: String?, withRegion: Boolean): String =
        if (withRegion) localeTag(language) else isoLanguage(language)

    /** ISO language; [useUnderscore] gives the language_REGION form ("en_GB") instead. */
    fun formatLanguageCode(code: String?, useUnderscore: Boolean): String =
        if (useUnderscore) localeTag(code).replace('-', '_') else isoLanguage(code)

    /** Language for URL parameters: the region tag when [withRegion], else the ISO language. */
    fun toLanguageParam(language: String?, withRegion: Boolean): String =
        if (withRegion) localeTag(language) else isoLanguage(language)

    /** Locale parameter of the location services: "en-GB". */
    fun toLocaleParam(language: String?): String = localeTag(language)

    /** ISO language in lower case ("en") when [lowerCase], else in upper case ("EN"). */
    fun changeCase(language: String?, lowerCase: Boolean): String =
        isoLanguage(language).let { if (lowerCase) it else it.uppercase(Locale.ROOT) }

    /** ISO language; the region tag when [withRegion]. */
    fun normalize(code: String?, withRegion: Boolean): String =
        if (withRegion) localeTag(code) else isoLanguage(code)

    fun String.toLanguageCode(): String = isoLanguage(this)

    /** Four-letter form: "en-gb" in lower case, or "en-GB" when [regionUpperCase]. */
    fun String.getLanguageCode4Letters(regionUpperCase: Boolean): String =
        localeTag(this).let { if (regionUpperCase) it else it.lowercase(Locale.ROOT) }

    /** Path segment of the site: "en", or "en-gb" when [withRegion]. */
    fun String.toLanguagePath(withRegion: Boolean): String =
        if (withRegion) localeTag(this).lowercase(Locale.ROOT) else isoLanguage(this)

    /** ISO language ("en"); [withRegion] gives the region tag. */
    fun String.normalizeCountryCode(withRegion: Boolean): String =
        if (withRegion) localeTag(this) else isoLanguage(this)

    // ---- display text ----

    /** Each word with a capital first letter and the rest in lower case: "ON TIME" -> "On Time". */
    fun toDisplayText(text: String?): String = capitalizeWords(text.orEmpty())
    @JvmName("toDisplayTextOf")
    fun String?.toDisplayText(): String = capitalizeWords(this.orEmpty())

    /** First letter upper case, the rest lower case: "JOHN" -> "John". */
    fun capitalize(text: String): String =
        text.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }

    fun capitalizeWords(text: String): String =
        text.split(" ").joinToString(" ") { capitalize(it) }

    fun toTitleCase(text: String): String = capitalizeWords(text.trim())

    /** A passenger name for display: single spaces, each word capitalised. */
    fun formatName(name: String): String =
        name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ") { capitalize(it) }

    /** Only letters and spaces are kept (names typed into forms). */
    fun removeSplCharactersAndNumbers(text: String): String =
        text.filter { it.isLetter() || it == ' ' }
}

// ---- top-level extensions ----

fun String.formatWith(args: List<Any?>): String = StringExtensions.formatPlaceholders(this, args)
fun String.formatWithArgs(args: List<Any?>): String = StringExtensions.formatPlaceholders(this, args)
fun String.replacePlaceholders(args: List<Any?>): String = StringExtensions.formatPlaceholders(this, args)
@JvmName("fillPlaceholdersOf")
fun String.fillPlaceholders(args: List<Any?>): String = StringExtensions.formatPlaceholders(this, args)
fun fillPlaceholders(template: String?, args: List<Any?>): String =
    StringExtensions.formatPlaceholders(template.orEmpty(), args)

/** A URL template whose {0} is the "<language>-<country>" locale of the site. */
fun String.applyLocale(args: List<Any?>): String = StringExtensions.formatPlaceholders(this, args)
fun String.replaceWithCountryLocale(args: List<Any?>): String = StringExtensions.formatPlaceholders(this, args)

fun String?.toDisplayText(): String = StringExtensions.toDisplayText(this)
fun String?.toDisplayName(): String = StringExtensions.formatName(this.orEmpty())
fun String?.formatForDisplay(): String = StringExtensions.toDisplayText(this?.trim())
fun String.toTitleCase(): String = StringExtensions.toTitleCase(this)
fun String.capitalizeFirstLetter(): String = StringExtensions.capitalize(this)

/** The greeting or name with surplus spaces removed. */
fun String?.formatString(): String = this.orEmpty().trim().replace(Regex("\\s+"), " ")

fun String?.emptyIfNull(): String = this ?: ""

/** Tier code from a tier name: the first letters in upper case ("Gold" -> "GOLD"). */
fun String?.toTierCode(): String = this.orEmpty().trim().uppercase(Locale.ROOT)

/** Analytics page name of a web page: the last path segment of the URL without extension. */
fun String?.toPageName(): String? {
    val path = this?.substringBefore('?')?.trimEnd('/') ?: return null
    return path.substringAfterLast('/').substringBefore('.').takeIf { it.isNotEmpty() }
}

fun String.toLanguageCode(): String = StringExtensions.isoLanguage(this)
fun String.toWebLanguageCode(): String = StringExtensions.webLanguage(this)
fun String.toLanguageTag(): String = StringExtensions.webLanguage(this)
fun String.normalizeLanguageCode(): String = StringExtensions.isoLanguage(this)

/** ISO language ("en"), or the region tag when [withRegion]. */
fun String.normalize(withRegion: Boolean): String = StringExtensions.normalize(this, withRegion)

/** ISO language ("en"), or the region tag when [withRegion]. */
fun String.formatLocale(withRegion: Boolean): String = StringExtensions.normalize(this, withRegion)

/** Language code for content paths: "en"; [withRegion] gives "en-GB". */
fun String.formatCountryCodeWithName(withRegion: Boolean): String =
    StringExtensions.normalize(this, withRegion)

fun formatLanguageCode(code: String?, useUnderscore: Boolean): String =
    StringExtensions.formatLanguageCode(code, useUnderscore)

// ---- dates ----

private val ISO_INPUT_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

private fun parseDate(text: String?): java.util.Date? {
    if (text.isNullOrBlank()) return null
    text.trim().toLongOrNull()?.let { return java.util.Date(it) }
    for (pattern in ISO_INPUT_FORMATS) {
        val format = SimpleDateFormat(pattern, Locale.ENGLISH)
        if (!pattern.endsWith("XXX") && pattern.contains('T')) format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            return format.parse(text.trim())
        } catch (e: java.text.ParseException) {
            // next pattern
        }
    }
    return null
}

/** An ISO date ("2025-03-01...") as "01 Mar 2025"; text that is no date is returned as is. */
fun String?.formatDate(): String =
    parseDate(this)?.let { SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(it) } ?: this.orEmpty()

/** A notification time stamp (ISO date or epoch millis) as "01 Mar 2025"; else as is. */
fun String?.toDisplayDate(): String = this.formatDate()

/** A notification time stamp as "01 Mar, 14:05"; else as is. */
fun String?.formatTimestamp(): String =
    parseDate(this)?.let { SimpleDateFormat("dd MMM, HH:mm", Locale.ENGLISH).format(it) } ?: this.orEmpty()
