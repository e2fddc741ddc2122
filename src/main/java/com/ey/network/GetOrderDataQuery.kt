/*
 * Describes the GetOrderData GraphQL query, which takes a last name and a record locator.
 * serializeVariables sends both as JSON strings, and the generated adapter reads the reply into
 * Data, then GetOrderData, whose journeys are typed Journey objects. Query identity in equals and
 * hashCode rests only on the two variables, so repeated lookups for the same booking are equal.
 */
package com.ey.network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.ey.network.adapter.GetOrderDataQuery_ResponseAdapter

/**
 * Retrieve order details using last name and record locator
 */
class GetOrderDataQuery(
  val lastName: String,
  val recordLocator: String
) : Query<GetOrderDataQuery.Data> {
  override fun name(): String = "GetOrderData"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Names must match the $lastName and $recordLocator variables declared in OPERATION_DOCUMENT,
    // and both values are non-null strings as String! requires.
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, lastName)
    writer.name("recordLocator")
    StringAdapter.toJson(writer, customScalarAdapters, recordLocator)
  }

  /**
   * Reading of the reply is handed to the generated response adapter, and false keeps
   * ObjectAdapter from buffering the object first.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(GetOrderDataQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.ey.network.type.Query.type
  )
    .selections(selections = com.ey.network.selections.GetOrderDataQuerySelections.rootFields)
    .build()

  override fun toString(): String {
    return "GetOrderDataQuery(lastName=$lastName, recordLocator=$recordLocator)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetOrderDataQuery) return false
    if (lastName != other.lastName) return false
    if (recordLocator != other.recordLocator) return false

    return true
  }

  override fun hashCode(): Int {
    var result = lastName.hashCode()
    // For example, field hashes 3 and 4 give 31*3+4 = 97, so the order of the fields changes the
    // result.
    result = 31 * result + recordLocator.hashCode()
    return result
  }

  class Data(
    val getOrderData: GetOrderData
  ) : Query.Data {
    override fun toString(): String {
      return "Data(getOrderData=$getOrderData)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (getOrderData != other.getOrderData) return false

      return true
    }

    override fun hashCode(): Int {
      return getOrderData.hashCode()
    }
  }

  /**
   * All three lists may be null; travelers stays List<Any>?, so its entries are untyped, while
   * journeys holds Journey objects.
   */
  class GetOrderData(
    val warnings: List<String>?,
    val journeys: List<Journey>?,
    val travelers: List<Any>?
  ) {
    override fun toString(): String {
      return "GetOrderData(warnings=$warnings, journeys=$journeys, travelers=$travelers)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetOrderData) return false
      if (warnings != other.warnings) return false
      if (journeys != other.journeys) return false
      if (travelers != other.travelers) return false

      return true
    }

    override fun hashCode(): Int {
      // Each nullable list contributes 0 when null through Kotlin's hashCode on a null receiver,
      // so no check is needed; all null gives 0.
      var result = warnings.hashCode()
      result = 31 * result + journeys.hashCode()
      result = 31 * result + travelers.hashCode()
      return result
    }
  }

  /**
   * The document selects only id for each journey, so this is the whole per-journey payload, and
   * equality rests on id alone.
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
        "4d232903eb9066abde80a55880f8b6b73a0b4ed31a008b0895e9ce9d58571aba"

    /**
     * ${'$'} emits a literal dollar sign past Kotlin templates, and the selection set here must
     * agree with the fields of GetOrderData and Journey.
     */
    val OPERATION_DOCUMENT: String =
        ("query GetOrderData(${'$'}lastName: String!, ${'$'}recordLocator: String!) { getOrderData(input: { lastName: ${'$'}lastName" +
            " recordLocator: ${'$'}recordLocator } ) { warnings journeys { id } travelers } }")
  }
}
