/*
 * Serializes a RetrieveOrderInputDto into JSON as GraphQL input, and supports writing only, since
 * reading one back always throws.
 */
package com.ey.network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ey.network.type.RetrieveOrderInputDto

class RetrieveOrderInputDto_InputAdapter : Adapter<RetrieveOrderInputDto> {
	/**
	 * Emits just the two name-value pairs and never calls beginObject or endObject, so the writer
	 * must already be inside an open object that the caller closes.
	 */
	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: RetrieveOrderInputDto
	) {
		// Fields are written in a fixed order, lastName then recordLocator, each through
		// StringAdapter.
		writer.name("lastName")
		StringAdapter.toJson(
			writer,
			customScalarAdapters,
			value.lastName
		)
		writer.name("recordLocator")
		StringAdapter.toJson(
			writer,
			customScalarAdapters,
			value.recordLocator
		)
	}

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RetrieveOrderInputDto {
		// Always throws IllegalStateException, so this adapter cannot decode a response.
		throw IllegalStateException("Input type used in output position")
	}
}
