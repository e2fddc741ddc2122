/*
 * Passes a string whose length is at most maxLength, inclusive; otherwise the given error applies.
 */
package com.ey.resources.ui.validation

import com.ey.resources.ui.Validation

class MaxLengthValidation(
    private val maxLength: Int,
    private val error: String
) : Validation {
    override fun isValid(value: String) = value.length <= maxLength
    override fun getErrorMessage() = error
}
