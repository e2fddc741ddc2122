/*
 * Converts UrlsTranslation objects to and from JSON objects with the keys i18n, locale and
 * version, using list, string and int adapters from Moshi. fromJson clears one mask bit per key
 * read and rejects explicit nulls. With all keys present it builds the object directly. Otherwise
 * it uses a reflectively found defaults constructor, cached in constructorRef, so absent
 * properties get their declared defaults.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UrlsTranslationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlsTranslation>() {
    /**
     * The index order 0, 1, 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i18n", "locale", "version")

    private val listOfEntryAdapter: JsonAdapter<List<UrlsTranslation.Entry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                UrlsTranslation.Entry::class.java), emptySet(), "i18n")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "locale")

    @Volatile
    private var constructorRef: Constructor<UrlsTranslation>? = null

    override fun fromJson(reader: JsonReader): UrlsTranslation {
        var i18n: List<UrlsTranslation.Entry>? = null
        var locale: String? = null
        var version: Int? = 0
        // Bits 0, 1 and 2 stand for i18n, locale and version, and each is cleared when that key is
        // read. A full read leaves -8.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    i18n = listOfEntryAdapter.fromJson(reader)
                    if (i18n == null) {
                        throw Util.unexpectedNull("i18n", "i18n", reader)
                    }
                    mask = mask and (1.inv())
                }
                1 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        throw Util.unexpectedNull("locale", "locale", reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        // A JSON null for version throws instead of keeping the initial 0.
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // Every field was read: use the primary constructor, otherwise the defaults constructor
        if (mask == -8) {
            return UrlsTranslation(i18n as List<UrlsTranslation.Entry>, locale as String,
                    version as Int)
        }
        // The constructor is found on the first incomplete object and reused after that.
        // Concurrent first calls may each look it up, and all get the same constructor.
        val localConstructor: Constructor<UrlsTranslation> = this.constructorRef ?:
        UrlsTranslation::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON with only i18n gives mask -2. Bits 1 and 2 are set, so locale becomes ""
        // and version becomes 0 from the declared defaults.
        return localConstructor.newInstance(i18n, locale, version, mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: UrlsTranslation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in this order, whatever their values.
        writer.beginObject()
        writer.name("i18n")
        listOfEntryAdapter.toJson(writer, value.i18n)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(UrlsTranslation)"
}
