/*
 * Compiles the pattern once at construction and requires it to match the whole value, not just a
 * substring of it.
 */
package com.ey.resources.ui.validation

import com.ey.resources.ui.Validation

class RegexValidation(
    regex: String,
    private val errorMessage: String
) : Validation {
    private val regex = Regex(regex)
    override fun isValid(value: String) = regex.matches(value)
    override fun getErrorMessage() = errorMessage
}
