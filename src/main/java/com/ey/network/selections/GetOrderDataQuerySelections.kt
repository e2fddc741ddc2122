/*
 * Describes, as Apollo compiled fields, the selection set of a getOrderData query: a non-null root
 * field taking one object argument built from the lastName and recordLocator variables. The reply
 * selects warnings, journeys and travelers. idFields feeds orderFields, which feeds rootFields, so
 * the three must keep this declaration order for each to be built before it is read.
 */
package com.ey.network.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.ey.network.type.GraphQLID
import com.ey.network.type.GraphQLString
import com.ey.network.type.JSONObject
import com.ey.network.type.Journey
import com.ey.network.type.Query
import com.ey.network.type.RetrieveOrderResponseGql

internal object GetOrderDataQuerySelections {
    /**
     * Only each journey's non-null id is requested; no other journey field is fetched by this
     * query.
     */
    private val idFields = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    /**
     * Unlike journeys, travelers are taken as raw JSON objects with no sub-selection.
     */
    private val orderFields = listOf(
        CompiledField.Builder(
            name = "warnings",
            type = CompiledListType(GraphQLString.type.notNull())
        ).build(),
        CompiledField.Builder(
            name = "journeys",
            type = CompiledListType(Journey.type.notNull())
        ).selections(idFields).build(),
        CompiledField.Builder(
            name = "travelers",
            type = CompiledListType(JSONObject.type.notNull())
        ).build()
    )

    internal val rootFields = listOf(
        CompiledField.Builder(
            name = "getOrderData",
            type = RetrieveOrderResponseGql.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.getOrderDataArgument)
                        .value(
                            mapOf(
                                "lastName" to CompiledVariable("lastName"),
                                "recordLocator" to CompiledVariable("recordLocator")
                            )
                        )
                        .build()
                )
            )
            .selections(orderFields)
            .build()
    )
}
