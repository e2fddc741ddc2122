/*
 * Pairs a gender name with a code as an immutable value.
 */
package com.ey.model.settings

data class GenderDataObject(
        val name:String,
        val code: String
)
