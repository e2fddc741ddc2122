/*
 * Converts __DirectiveLocation values to and from JSON strings through each entry's rawValue, and
 * maps any string that no entry matches to UNKNOWN__.
 */
package com.ey.network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ey.network.type.__DirectiveLocation

class __DirectiveLocation_ResponseAdapter : Adapter<__DirectiveLocation> {
	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: __DirectiveLocation
	) {
		writer.value(value.rawValue)
	}

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): __DirectiveLocation {
		// The !! throws if nextString yields null, so a missing string fails here.
		val rawValue = reader.nextString()!!
		// Linear search over entries; for example, a raw value matching no entry returns UNKNOWN__
		// rather than throwing.
		return __DirectiveLocation.entries.find { it.rawValue == rawValue } ?: __DirectiveLocation.UNKNOWN__
	}
}
