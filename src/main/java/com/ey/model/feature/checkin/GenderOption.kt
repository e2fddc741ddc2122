/*
 * Holds one selectable gender entry as an optional name and value.
 */
package com.ey.model.feature.checkin

data class GenderOption(
    val name: String? = null,
    val value: String? = null,
)
