/*
 * Contract for a check on a string, paired with the message to report when the check fails.
 */
package com.ey.resources.ui

interface Validation {
    fun isValid(value: String): Boolean
    fun getErrorMessage(): String
}
