/*
 * Describes, as Apollo compiled fields, the selection set of a retrieveOrderItems query. It takes
 * the same lastName and recordLocator object argument and returns the same
 * RetrieveOrderResponseGql type as getOrderData. It selects only warnings and the ids of journeys,
 * without travelers. Each list is read while the one below it is built, so the declaration order
 * must stay.
 */
package com.ey.network.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.ey.network.type.GraphQLID
import com.ey.network.type.GraphQLString
import com.ey.network.type.Journey
import com.ey.network.type.Query
import com.ey.network.type.RetrieveOrderResponseGql

internal object RetrieveOrderItemsQuerySelections {
    /**
     * Journeys are trimmed to their non-null id, the only journey field this query asks for.
     */
    private val idFields = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    private val journeyFields = listOf(
        CompiledField.Builder(
            name = "warnings",
            type = CompiledListType(GraphQLString.type.notNull())
        ).build(),
        CompiledField.Builder(
            name = "journeys",
            type = CompiledListType(Journey.type.notNull())
        ).selections(idFields).build()
    )

    /**
     * Each argument value is a CompiledVariable reference, so the actual lastName and
     * recordLocator come from the operation's variables, not from this object.
     */
    internal val rootFields = listOf(
        CompiledField.Builder(
            name = "retrieveOrderItems",
            type = RetrieveOrderResponseGql.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.retrieveOrderItemsArgument)
                        .value(
                            mapOf(
                                "lastName" to CompiledVariable("lastName"),
                                "recordLocator" to CompiledVariable("recordLocator")
                            )
                        )
                        .build()
                )
            )
            .selections(journeyFields)
            .build()
    )
}
