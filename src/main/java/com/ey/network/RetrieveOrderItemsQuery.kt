/*
 * Describes the RetrieveOrderItems GraphQL query, which looks up an order's items by last name and
 * record locator. Apollo writes the two variables through serializeVariables, reads the reply with
 * the generated adapter into Data and then RetrieveOrderItems, and uses rootField to tie the
 * selections to the Query type. Two query objects with equal variables compare and hash the same.
 */
package com.ey.network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.ey.network.adapter.RetrieveOrderItemsQuery_ResponseAdapter

class RetrieveOrderItemsQuery(
  val lastName: String,
  val recordLocator: String
) : Query<RetrieveOrderItemsQuery.Data> {
  override fun name(): String = "RetrieveOrderItems"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The written keys match the $lastName and $recordLocator variables of OPERATION_DOCUMENT, and
    // each value is a non-null String as String! demands.
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, lastName)
    writer.name("recordLocator")
    StringAdapter.toJson(writer, customScalarAdapters, recordLocator)
  }

  /**
   * Response parsing goes to the generated adapter, and false means ObjectAdapter reads without
   * buffering the object first.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(RetrieveOrderItemsQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.ey.network.type.Query.type
  )
    .selections(selections = com.ey.network.selections.RetrieveOrderItemsQuerySelections.rootFields)
    .build()

  override fun toString(): String {
    return "RetrieveOrderItemsQuery(lastName=$lastName, recordLocator=$recordLocator)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RetrieveOrderItemsQuery) return false
    if (lastName != other.lastName) return false
    if (recordLocator != other.recordLocator) return false

    return true
  }

  override fun hashCode(): Int {
    var result = lastName.hashCode()
    // Order matters in this mix: hashes 1 and 2 give 31*1+2 = 33, while swapped they give 63.
    result = 31 * result + recordLocator.hashCode()
    return result
  }

  class Data(
    val retrieveOrderItems: RetrieveOrderItems
  ) : Query.Data {
    override fun toString(): String {
      return "Data(retrieveOrderItems=$retrieveOrderItems)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (retrieveOrderItems != other.retrieveOrderItems) return false

      return true
    }

    override fun hashCode(): Int {
      return retrieveOrderItems.hashCode()
    }
  }

  /**
   * Both lists may be null, and unlike GetOrderData there is no travelers field, matching the
   * selection in the document.
   */
  class RetrieveOrderItems(
    val warnings: List<String>?,
    val journeys: List<Journey>?
  ) {
    override fun toString(): String {
      return "RetrieveOrderItems(warnings=$warnings, journeys=$journeys)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RetrieveOrderItems) return false
      if (warnings != other.warnings) return false
      if (journeys != other.journeys) return false

      return true
    }

    override fun hashCode(): Int {
      // A null warnings or journeys contributes 0, since Kotlin's hashCode on a null value returns
      // 0.
      var result = warnings.hashCode()
      result = 31 * result + journeys.hashCode()
      return result
    }
  }

  /**
   * Each journey carries only its selected id, and equality and hashing use that id alone.
   */
  class Journey(
    val id: String
  ) {
    override fun toString(): String {
      return "Journey(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Journey) return false
      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int {
      return id.hashCode()
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ee74e5bdfcd5ca076eecc7f7a34a890ad66a51649e90ca2960871ab2bb4a37d1"

    /**
     * ${'$'} writes a literal dollar sign so the variables survive Kotlin templates, and the +
     * joins the two halves into a single query text.
     */
    val OPERATION_DOCUMENT: String =
        ("query RetrieveOrderItems(${'$'}lastName: String!, ${'$'}recordLocator: String!) { retrieveOrderItems(input: { lastName: ${'$'}lastName"
            + " recordLocator: ${'$'}recordLocator } ) { warnings journeys { id } } }")
  }
}
