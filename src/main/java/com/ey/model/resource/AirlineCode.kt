package com.ey.model.resource

/**
 * A loyalty partner airline: code and name ("loyalty-partner-code-to-partner-name").
 */
data class AirlineCode(
    val code: String,
    val name: String
)
