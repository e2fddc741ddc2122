/*
 * Gson response model that pairs a regulatory program with its list of statuses; either may be
 * null.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class RegulatoryProgramsCheckStatus(
  @SerializedName("regulatoryProgram")
  val regulatoryProgram: RegulatoryProgram?,
  @SerializedName("statuses")
  val statuses: List<ProgramStatus>?
)
