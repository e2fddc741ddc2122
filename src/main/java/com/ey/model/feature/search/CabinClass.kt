/*
 * Immutable pair of a cabin code and a language key, compared by value.
 */
package com.ey.model.feature.search

data class CabinClass(
    val code: String,
    val languageKey: String
)
