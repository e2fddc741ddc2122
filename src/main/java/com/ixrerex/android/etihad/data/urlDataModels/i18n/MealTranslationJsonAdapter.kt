/*
 * Converts MealTranslation to and from a JSON object with "i18n", "locale" and "version" members.
 * The entry list goes through Moshi's adapter for List<MealTranslation.Entry>, and the scalars go
 * through string and int adapters. fromJson clears one mask0 bit for each recognised member. If
 * all three were seen it calls the primary constructor; otherwise the cached defaults constructor
 * substitutes emptyList(), "" or 0 for each member whose bit is still set. toJson writes all three
 * members, so its output always carries every field.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MealTranslationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MealTranslation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("i18n", "locale", "version")

    /**
     * This adapter is resolved through Moshi, so each element is parsed by whatever adapter the
     * Moshi instance supplies for MealTranslation.Entry.
     */
    private val listOfEntryAdapter: JsonAdapter<List<MealTranslation.Entry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MealTranslation.Entry::class.java), emptySet(), "i18n")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<MealTranslation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MealTranslation)"

    override fun fromJson(reader: JsonReader): MealTranslation {
        var i18n: List<MealTranslation.Entry>? = null
        var locale: String? = null
        // This starts at 0 rather than null because the reflective constructor takes a primitive
        // int, and a null argument could not be unboxed. When version is absent, its mask bit
        // makes the constructor ignore this 0.
        var version: Int? = 0

        // Bit 0 is i18n, bit 1 is locale and bit 2 is version, matching the options indices.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    i18n = listOfEntryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("i18n", "i18n", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    locale = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locale", "locale", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    version = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has its low three bits clear, which means every member was read.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MealTranslation(
                i18n = i18n!!,
                locale = locale!!,
                version = version!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MealTranslation> =
                this.constructorRef ?: MealTranslation::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // For example, input {"locale":"ar"} leaves mask0 at 0xfffffffd. Bits 0 and 2 stay
            // set, which gives i18n = emptyList() and version = 0, while locale = "ar".
            localConstructor.newInstance(
                i18n, locale, version, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MealTranslation?) {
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
