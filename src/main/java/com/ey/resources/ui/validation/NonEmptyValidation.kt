/*
 * Fails only the empty string; whitespace-only text, such as a single space, passes.
 */
package com.ey.resources.ui.validation

import com.ey.resources.ui.Validation

class NonEmptyValidation(
    private val error: String
) : Validation {
    override fun isValid(value: String) = value.isNotEmpty()
    override fun getErrorMessage() = error
}
