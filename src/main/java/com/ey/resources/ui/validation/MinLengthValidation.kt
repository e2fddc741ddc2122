/*
 * Passes a string whose length is at least minLength, inclusive. A minLength of zero or less
 * passes everything.
 */
package com.ey.resources.ui.validation

import com.ey.resources.ui.Validation

class MinLengthValidation(
    private val minLength: Int,
    private val errorMessage: String
) : Validation {
    override fun isValid(value: String) = value.length >= minLength
    override fun getErrorMessage() = errorMessage
}
