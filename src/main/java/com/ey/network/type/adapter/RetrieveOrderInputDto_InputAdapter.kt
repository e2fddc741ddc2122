package com.ey.network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ey.network.type.RetrieveOrderInputDto

class RetrieveOrderInputDto_InputAdapter : Adapter<RetrieveOrderInputDto> {
	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: RetrieveOrderInputDto
	) {
		// Fields are written in a fixed order, lastName then recordLocator, each through
		// Adapters.a.
		writer.g1("lastName")
		Adapters.a.toJson(
			writer,
			customScalarAdapters,
			value.lastName
		)
		writer.g1("recordLocator")
		Adapters.a.toJson(
			writer,
			customScalarAdapters,
			value.recordLocator
		)
	}

	/**
	 * This adapter only writes; reading one back always throws.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RetrieveOrderInputDto {
		throw IllegalStateException("Input type used in output position")
	}
}
