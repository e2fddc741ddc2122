/*
 * Converts AirportInfo to and from a JSON object keyed by capitalized names. Reading matches each
 * key to an index in a fixed options table, stores the value in a nullable local and skips unknown
 * keys. The object is built only after the closing brace, so a missing key fails once the whole
 * object has been read. Writing emits all six keys in a fixed order through one shared string
 * adapter.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AirportInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirportInfo>() {
    /**
     * Order matters because selectName returns the index of the matched name, so 0 means
     * AirportName and 5 means CountryName; reordering this list would send values into the wrong
     * locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AirportName","CityCode","CityName","Code","CountryCode","CountryName")
    /**
     * One String adapter serves all six properties, since they share the same type and carry no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "airportName")
    override fun toString(): String = "GeneratedJsonAdapter(${"AirportInfo"})"
    /**
     * Each local starts as null so an absent key can be told apart from a present one, and a
     * repeated key overwrites the earlier value. For example, {"Code":"ABC"} sets code and then
     * fails on the missing airportName.
     */
    override fun fromJson(reader: JsonReader): AirportInfo? {
        var airportName: String? = null
        var cityCode: String? = null
        var cityName: String? = null
        var code: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here at its key instead of being left for
                    // the missing-property check.
                    airportName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airportName",
                            "AirportName", reader)
                }
                1 -> {
                    cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode",
                            "CityCode", reader)
                }
                2 -> {
                    cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
                            "CityName", reader)
                }
                3 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "Code", reader)
                }
                4 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                            "CountryCode", reader)
                }
                5 -> {
                    countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
                            "CountryName", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned, because otherwise the
                    // unknown key's value would be read as the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any missing-property error can be thrown.
        reader.endObject()
        // Null checks run in declaration order, so when several keys are absent the error names
        // the first one, starting with airportName.
        return AirportInfo(
                airportName = airportName ?: throw Util.missingProperty("airportName", "AirportName", reader),
                cityCode = cityCode ?: throw Util.missingProperty("cityCode", "CityCode", reader),
                cityName = cityName ?: throw Util.missingProperty("cityName", "CityName", reader),
                code = code ?: throw Util.missingProperty("code", "Code", reader),
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "CountryCode", reader),
                countryName = countryName ?: throw Util.missingProperty("countryName", "CountryName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AirportInfo?) {
        // A null AirportInfo cannot be written as an object, so this fails before anything is
        // emitted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names the reader expects, so output read back through
        // fromJson yields an equal AirportInfo.
        writer.beginObject()
        writer.name("AirportName")
        stringAdapter.toJson(writer, value_.airportName)
        writer.name("CityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.name("CityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("CountryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("CountryName")
        stringAdapter.toJson(writer, value_.countryName)
        writer.endObject()
    }
}
