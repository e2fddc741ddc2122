/*
 * Exercises EyOutlinedTextField's validation modes in a two-field Column and calls validateField
 * directly to check its messages and flags. field() composes the tested field, required with the
 * message "Required" and one five-digit regex rule, beside an optional second field whose job is
 * to take focus away. Tests type or replace text by tag, then check which messages are shown and
 * which booleans onValidation reported.
 */
package ey.material.components.presentation.atom

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EyOutlinedTextFieldTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    /**
     * The regex accepts exactly five ASCII digits, so "12345" passes while "12a" and "12" fail.
     */
    private val digitsRule = ValidationRule(regex = "^[0-9]{5}$", errorMessage = "Five digits")

    private fun field(type: ValidationType, onValidation: ((Boolean) -> Unit)? = null) {
        compose.setContent {
            Column {
                var value by remember { mutableStateOf("") }
                EyOutlinedTextField(
                    modifier = Modifier.testTag("field"),
                    label = "Code",
                    value = value,
                    onValueChange = { value = it },
                    errorMessage = "Required",
                    validationRules = listOf(digitsRule),
                    validationType = type,
                    onValidation = onValidation,
                )
                // The second field is not required and is there so a click on it moves focus away
                // from the first field.
                var other by remember { mutableStateOf("") }
                EyOutlinedTextField(
                    modifier = Modifier.testTag("other"),
                    label = "Other",
                    value = other,
                    onValueChange = { other = it },
                    isRequired = false,
                )
            }
        }
    }

    @Test
    fun onTypingShowsTheRuleMessageUntilTheValueFits() {
        val reports = mutableListOf<Boolean>()
        field(ValidationType.OnTyping) { reports += it }

        compose.onNodeWithTag("field").performTextInput("12a")
        compose.onNodeWithText("Five digits").assertExists()

        compose.onNodeWithTag("field").performTextReplacement("12345")
        compose.onNodeWithText("Five digits").assertDoesNotExist()
        // Each edit produces one report: false after "12a" and true after "12345".
        assertEquals(listOf(false, true), reports)

        // an emptied required field shows the required message first
        compose.onNodeWithTag("field").performTextReplacement("")
        compose.onNodeWithText("Required").assertExists()
    }

    @Test
    fun onFocusLostWaitsUntilTheFieldIsLeft() {
        field(ValidationType.OnFocusLost)

        compose.onNodeWithTag("field").performTextInput("12")
        // Under OnFocusLost no message shows while the field keeps focus, even though "12" breaks
        // the rule.
        compose.onNodeWithText("Five digits").assertDoesNotExist()

        compose.onNodeWithTag("other").performClick()
        compose.onNodeWithText("Five digits").assertExists()
    }

    @Test
    fun aFailingRuleWithoutAMessageStillReportsTheValueInvalid() {
        val reports = mutableListOf<Boolean>()
        compose.setContent {
            var value by remember { mutableStateOf("") }
            EyOutlinedTextField(
                modifier = Modifier.testTag("field"),
                label = "Code",
                value = value,
                onValueChange = { value = it },
                validationRules = listOf(ValidationRule(customValidator = { it.length == 5 })),
                validationType = ValidationType.OnTyping,
                onValidation = { reports += it },
            )
        }

        compose.onNodeWithTag("field").performTextInput("12")

        assertEquals(listOf(false), reports)
    }

    @Test
    fun validateFieldPrefersTheValidatorsMessage() {
        val hasError = mutableStateOf(false)
        val touched = mutableStateOf(false)
        val errors = mutableStateOf(emptyList<String>())
        val rules = listOf(
            ValidationRule(regex = "^.{3,}$", errorMessage = "Too short"),
            ValidationRule(errorMessage = "fallback", validator = { ValidationResult("Not a date", false) }),
        )

        // With value "ab", the three-character regex fails with "Too short" and the validator's
        // own message "Not a date" is used over the rule's "fallback", giving both messages in
        // rule order and setting touched.
        val valid = validateField("", true, "Required", rules, touched, hasError, errors, "ab")

        assertEquals(false, valid)
        assertEquals(true, hasError.value)
        assertEquals(true, touched.value)
        assertEquals(listOf("Too short", "Not a date"), errors.value)
    }

    @Test
    fun anEmptyOptionalFieldWithAPlaceholderIsValid() {
        val hasError = mutableStateOf(false)
        val errors = mutableStateOf(emptyList<String>())

        // The field is not required and the value is empty, so the call returns true and leaves
        // the error flag and list unset; the non-empty first argument does not count as a value.
        val valid = validateField("Enter your nickname", false, "Required", emptyList(), mutableStateOf(false), hasError, errors, "")

        assertEquals(true, valid)
        assertEquals(false, hasError.value)
        assertEquals(emptyList<String>(), errors.value)
    }
}
