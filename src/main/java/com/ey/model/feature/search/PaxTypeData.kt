/*
 * Immutable passenger type holding a code, language key and description text.
 */
package com.ey.model.feature.search

data class PaxTypeData(
    val code: String,
    val languageKey: String,
    val description: String
)
