package com.ey.network.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * The query root for this schema
 */
class Query {
	companion object {
		/**
		 * Root descriptor built from the name "Query" with nothing else added.
		 */
		val QueryType: ObjectType = ObjectType.Builder("Query")
			.build()

		/**
		 * These three definitions take no constructor arguments, so only their property names
		 * differ.
		 */
		val Query_retrieveOrder_journey_journey_location_2: CompiledArgumentDefinition =
			CompiledArgumentDefinition()

		val Query_retrieveOrder_journey_journey_related_journey_locations_2: CompiledArgumentDefinition =
			CompiledArgumentDefinition()

		val Query_retrieveOrder_journey_journey_transports_2: CompiledArgumentDefinition =
			CompiledArgumentDefinition()
	}
}
