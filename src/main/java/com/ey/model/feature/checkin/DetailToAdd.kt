/*
 * Carries an optional document and optional personal details, both defaulting to null.
 */
package com.ey.model.feature.checkin

data class DetailToAdd(
    val document: Document? = null,
    val personalDetails: PersonalDetails? = null
)
