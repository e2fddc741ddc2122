/*
 * Converts TitlesTranslation objects to and from JSON objects with the keys i18n, locale and
 * version, passing each value to an adapter taken from the given Moshi instance. While reading, a
 * bitmask records which keys were seen. If all three were seen, the plain constructor is called.
 * Otherwise a defaults constructor is found by reflection, cached in constructorRef and given the
 * mask, so that absent properties take their Kotlin defaults.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TitlesTranslationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TitlesTranslation>() {
    /**
     * selectName returns 0, 1 or 2 for i18n, locale and version in this order, and the when
     * branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i18n", "locale", "version")

    private val listOfEntryAdapter: JsonAdapter<List<TitlesTranslation.Entry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                TitlesTranslation.Entry::class.java), emptySet(), "i18n")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "locale")

    @Volatile
    private var constructorRef: Constructor<TitlesTranslation>? = null

    override fun fromJson(reader: JsonReader): TitlesTranslation {
        var i18n: List<TitlesTranslation.Entry>? = null
        var locale: String? = null
        var version: Int? = 0
        // Every bit starts set. Reading i18n, locale or version clears bit 0, 1 or 2, so a bit
        // that is still set means that property was absent.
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
                        // An explicit JSON null is rejected rather than replaced by the default.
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
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // Every field was read: use the primary constructor, otherwise the defaults constructor
        if (mask == -8) {
            // Reaching here means mask is -1 with bits 0 to 2 cleared, that is -1 & ~7 = -8. If
            // only locale was present, mask is -3 and this return is skipped.
            return TitlesTranslation(i18n as List<TitlesTranslation.Entry>, locale as String,
                    version as Int)
        }
        val localConstructor: Constructor<TitlesTranslation> = this.constructorRef ?:
        TitlesTranslation::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Kotlin's defaults constructor replaces every argument whose mask bit is set with its
        // default, so the initial null or 0 passed for an absent property is ignored. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(i18n, locale, version, mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: TitlesTranslation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value equals a default.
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
            "GeneratedJsonAdapter(TitlesTranslation)"
}
