/*
 * Converts between JSON objects and GenderTranslation values with Moshi. fromJson walks the
 * object's keys, passes each of "i18n", "locale" and "version" to its child adapter and clears
 * that key's bit in a mask, skipping unknown keys. If all three keys arrived, it calls the primary
 * constructor. Otherwise it calls the constructor that applies the class defaults (an empty list,
 * an empty string and version 1) for each bit still set. toJson writes all three keys every time.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderTranslationJsonAdapter(moshi: Moshi) : JsonAdapter<GenderTranslation>() {
    /**
     * Positions must match the when branches below: 0 is i18n, 1 is locale and 2 is version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i18n", "locale", "version")

    /**
     * Element conversion goes to the adapter Moshi finds for GenderTranslation.Entry, whose JSON
     * keys are "key" and "name".
     */
    private val listOfEntryAdapter: JsonAdapter<List<GenderTranslation.Entry>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                GenderTranslation.Entry::class.java
            ), emptySet(), "i18n"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * Looked up once by reflection and reused, and only needed when some key was missing.
     */
    @Volatile
    private var constructorRef: Constructor<GenderTranslation>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GenderTranslation)"
    }

    override fun fromJson(reader: JsonReader): GenderTranslation {
        var i18n: List<GenderTranslation.Entry>? = null
        var locale: String? = null
        var version = 0
        // Ends at -8 when all three keys were read, since bits 1, 2 and 4 are then cleared.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                i18n = listOfEntryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "i18n",
                        "i18n",
                        reader
                    )
                mask = mask and 1.inv()
            }
            1 -> {
                locale = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "locale",
                        "locale",
                        reader
                    )
                mask = mask and 2.inv()
            }
            2 -> {
                // Throws on an explicit null, whereas a missing version key keeps the default of 1
                // through the mask path.
                version = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                mask = mask and 4.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Example: {"i18n":[],"locale":"en"} clears bits 1 and 2, giving -4. The version bit is
        // still set, so the constructor uses 1 instead of the 0 passed in.
        return if (mask == -8) {
            GenderTranslation(
                i18n = i18n!!,
                locale = locale!!,
                version = version
            )
        } else {
            val localConstructor = constructorRef
                ?: GenderTranslation::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing null fills the marker parameter, which exists only to distinguish this
            // constructor's signature.
            localConstructor.newInstance(
                i18n,
                locale,
                version,
                mask,
                null
            )
        }
    }

    /**
     * Null input throws, and wrapping the adapter with nullSafe() is the way to allow null.
     */
    override fun toJson(writer: JsonWriter, value: GenderTranslation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i18n")
        listOfEntryAdapter.toJson(writer, value.i18n)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
