/*
 * Pairs a title id with its name as immutable data.
 */
package com.ey.model.profile

data class TitleReferenceData(
    val id: String,
    val name: String
)
