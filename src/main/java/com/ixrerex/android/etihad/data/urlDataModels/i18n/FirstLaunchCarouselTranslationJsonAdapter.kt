/*
 * Converts between JSON objects and FirstLaunchCarouselTranslation values with Moshi. fromJson
 * reads the keys "i18n", "locale" and "version" through per-type child adapters and clears one bit
 * of a mask for each key it sees. If all three keys were present, it builds the object with the
 * ordinary constructor; if any were absent, it uses the constructor that fills in default values.
 * toJson writes all three keys in that fixed order. The cached constructor reference is the only
 * state kept between calls.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FirstLaunchCarouselTranslationJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirstLaunchCarouselTranslation>() {
    /**
     * The when branches in fromJson match on these positions: 0 is i18n, 1 is locale and 2 is
     * version. Any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i18n", "locale", "version")

    /**
     * Reads and writes the JSON array for i18n, and each element goes through the adapter Moshi
     * supplies for Entry.
     */
    private val listOfEntryAdapter: JsonAdapter<List<FirstLaunchCarouselTranslation.Entry>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                FirstLaunchCarouselTranslation.Entry::class.java
            ), emptySet(), "i18n"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * Filled on the first call that needs defaults. Concurrent first calls may each look it up,
     * which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FirstLaunchCarouselTranslation>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FirstLaunchCarouselTranslation)"
    }

    override fun fromJson(reader: JsonReader): FirstLaunchCarouselTranslation {
        var i18n: List<FirstLaunchCarouselTranslation.Entry>? = null
        var locale: String? = null
        var version = 0
        // All bits start set, and bits 1, 2 and 4 are cleared as i18n, locale and version are
        // read. A fully present object therefore ends at -1 and not 7, which is -8.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                // An explicit JSON null here throws, while a missing key only leaves the bit set.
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
        // Example: JSON with only "locale" leaves the mask at -1 and not 2, which is -3. Bits 1
        // and 4 stay set, so the else branch passes null and 0 for i18n and version, and the
        // constructor replaces them with their default values.
        return if (mask == -8) {
            FirstLaunchCarouselTranslation(
                i18n = i18n!!,
                locale = locale!!,
                version = version
            )
        } else {
            // The parameters are the three fields, the mask and the marker type Kotlin uses to
            // tell this constructor apart. The last argument below is null for that marker.
            val localConstructor = constructorRef
                ?: FirstLaunchCarouselTranslation::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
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
     * Null input throws rather than writing JSON null, and every field is written even when it
     * equals its default.
     */
    override fun toJson(writer: JsonWriter, value: FirstLaunchCarouselTranslation?) {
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
