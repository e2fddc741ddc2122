/*
 * Converts the getJourneyData response JSON to and from GetJourneyDataQuery values. Data reads the
 * one required top-level field and passes its object to GetJourneyData through ObjectAdapter,
 * which opens and closes the nested object around the inner field loop. Both levels match fields
 * by their index in RESPONSE_NAMES and write them back in that list's order.
 */
package com.ey.network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.ey.network.GetJourneyDataQuery

object GetJourneyDataQuery_ResponseAdapter {
  object Data : Adapter<GetJourneyDataQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetJourneyDataQuery.Data {
      // Stays null until the key is seen. If the loop ends without it, missingField below raises
      // an error, because the model field is non-null.
      var _getJourneyData: GetJourneyDataQuery.GetJourneyData? = null
      while (true) {
        // selectName gives the position of the next recognised name in RESPONSE_NAMES. Any other
        // result, such as the end of the object, breaks the loop, so branch numbers must follow
        // the list order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getJourneyData = ObjectAdapter(GetJourneyData, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetJourneyDataQuery.Data(
        getJourneyData = _getJourneyData ?: missingField(reader, "getJourneyData")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetJourneyDataQuery.Data,
    ) {
      // Writes only the name and value; opening and closing the enclosing object is left to the
      // caller.
      writer.name("getJourneyData")
      ObjectAdapter(GetJourneyData, false).toJson(writer, customScalarAdapters,
          value.getJourneyData)
    }

    private val RESPONSE_NAMES: List<String> = listOf("getJourneyData")
  }

  object GetJourneyData : Adapter<GetJourneyDataQuery.GetJourneyData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetJourneyDataQuery.GetJourneyData {
      var _warnings: List<String>? = null
      var _journeys: List<Any>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both lists are nullable, so a missing key or a JSON null leaves null instead of
          // raising an error.
          0 -> _warnings = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps each journey untyped, as plain maps, lists or scalars.
          1 -> _journeys = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetJourneyDataQuery.GetJourneyData(
        warnings = _warnings,
        journeys = _journeys
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetJourneyDataQuery.GetJourneyData,
    ) {
      writer.name("warnings")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.warnings)
      writer.name("journeys")
      AnyAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.journeys)
    }

    private val RESPONSE_NAMES: List<String> = listOf("warnings", "journeys")
  }
}
