/*
 * Serializes a JourneysInputDto into JSON as GraphQL input, and supports writing only, since
 * reading one back always throws.
 */
package com.ey.network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ey.network.type.JourneysInputDto

class JourneysInputDto_InputAdapter : Adapter<JourneysInputDto> {
	/**
	 * Writes only name-value pairs, with no beginObject or endObject, so the caller must already
	 * have opened the enclosing JSON object and must close it afterwards.
	 */
	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: JourneysInputDto
	) {
		// Fields are written in a fixed order, lastName then orderId, each through StringAdapter.
		writer.name("lastName")
		StringAdapter.toJson(
			writer,
			customScalarAdapters,
			value.lastName
		)
		writer.name("orderId")
		StringAdapter.toJson(
			writer,
			customScalarAdapters,
			value.orderId
		)
	}

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JourneysInputDto {
		// Every call throws IllegalStateException, whatever the reader holds.
		throw IllegalStateException("Input type used in output position")
	}
}
