/*
 * Pairs a validity flag with an optional error message for display.
 */
package ey.material.components.presentation.atom

data class ValidationResult(
    val errorMessage: String?,
    val isValid: Boolean
)
