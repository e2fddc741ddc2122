/*
 * Converts Exclusion to and from a JSON object keyed origin and destination. fromJson walks the
 * object once, matching keys against a fixed option list and handing values to one shared nullable
 * string adapter; toJson writes both keys in that order.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExclusionJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<Exclusion>() {
	/**
	 * Index order here must match the when branches below: origin is 0 and destination is 1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("origin", "destination")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "origin")

	override fun toString(): String = "GeneratedJsonAdapter(Exclusion)"

	override fun fromJson(reader: JsonReader): Exclusion {
		var origin: String? = null
		var destination: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// A key missing from the input leaves its field null; a repeated key overwrites, so
			// the last value wins.
			when (reader.selectName(options)) {
				0 -> origin = nullableStringAdapter.fromJson(reader)
				1 -> destination = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return Exclusion(
			origin = origin,
			destination = destination,
		)
	}

	override fun toJson(writer: JsonWriter, value: Exclusion?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("origin")
		nullableStringAdapter.toJson(writer, value.origin)
		writer.name("destination")
		nullableStringAdapter.toJson(writer, value.destination)
		writer.endObject()
	}
}
