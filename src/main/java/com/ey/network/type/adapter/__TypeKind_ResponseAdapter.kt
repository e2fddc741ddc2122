/*
 * Converts __TypeKind values to and from JSON strings through each entry's rawValue, and maps any
 * string that no entry matches to UNKNOWN__.
 */
package com.ey.network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ey.network.type.__TypeKind

class __TypeKind_ResponseAdapter : Adapter<__TypeKind> {
	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: __TypeKind
	) {
		writer.value(value.rawValue)
	}

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): __TypeKind {
		val rawValue = reader.nextString()!!
		// The search is linear over entries and compares raw values case-sensitively, so any
		// mismatch yields UNKNOWN__.
		return __TypeKind.entries.find { it.rawValue == rawValue } ?: __TypeKind.UNKNOWN__
	}
}
