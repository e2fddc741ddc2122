/*
 * Checks a date against optional lower and upper calendar bounds, after passing each value through
 * toDateOnly, and returns a ValidationResult holding an error message or success.
 * createDateValidator wraps this check in a String-taking function that ignores its argument,
 * validates the captured date, and turns any thrown exception into a fixed format error.
 */
package ey.material.components.utils

import ey.material.components.presentation.atom.ValidationResult
import java.util.Calendar
import java.util.Date

class DateValidationUtils {
    companion object {
        @JvmStatic
        fun validate(
            minDateErrorMessage: String,
            maxDateErrorMessage: String,
            minCalendar: Calendar?,
            maxCalendar: Calendar?,
            date: Date
        ): ValidationResult {
            val inputDate = date.toDateOnly()
            // A null calendar leaves its bound unchecked.
            val minDate = minCalendar?.time?.let { it.toDateOnly() }
            val maxDate = maxCalendar?.time?.let { it.toDateOnly() }

            return when {
                // The lower bound is tested first, so if the bounds cross, a date outside both
                // reports the minimum message.
                minDate != null && inputDate < minDate -> ValidationResult(minDateErrorMessage, false)
                maxDate != null && inputDate > maxDate -> ValidationResult(maxDateErrorMessage, false)
                else -> ValidationResult(null, true)
            }
        }
    }

    fun createDateValidator(
        minDateErrorMessage: String,
        maxDateErrorMessage: String,
        minCalendar: Calendar?,
        maxCalendar: Calendar?,
        date: Date,
    ): (String) -> ValidationResult {
        return {
            try {
                validate(
                    minDateErrorMessage,
                    maxDateErrorMessage,
                    minCalendar,
                    maxCalendar,
                    date
                )
            } catch (e: Exception) {
                ValidationResult("Invalid date format. Expected yyyy-MM-dd.", false)
            }
        }
    }
}
