/*
 * Enum with a single constant, personal, which matches ContactInformation's default category
 * string.
 */
package com.ey.model.feature.checkin.payload

enum class Category {
    personal
}
