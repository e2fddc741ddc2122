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
		val type: ObjectType = ObjectType.Builder("Query")
			.build()

		/**
		 * The "input" argument of the three root fields getJourneyData, getOrderData and
		 * retrieveOrderItems; only their property names differ.
		 */
		val getJourneyDataArgument: CompiledArgumentDefinition =
			CompiledArgumentDefinition.Builder("input").build()

		val getOrderDataArgument: CompiledArgumentDefinition =
			CompiledArgumentDefinition.Builder("input").build()

		val retrieveOrderItemsArgument: CompiledArgumentDefinition =
			CompiledArgumentDefinition.Builder("input").build()
	}
}
