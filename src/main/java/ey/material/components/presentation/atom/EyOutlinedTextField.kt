/*
 * Renders a Material 3 outlined text field that checks its text against a required flag and a list
 * of ValidationRule entries, and shows either the first error message or a supporting text below
 * it. The composable keeps remembered state for the error flag, the error list and a touched flag;
 * validateField fills the list and the flag, and updateState writes the flag. Validation runs on
 * focus loss when validationType is OnFocusLost, on each edit when it is OnTyping, and when
 * isEnabled changes. A separate per-edit check reports validity to onValidation without changing
 * what is shown, and a field given onClick takes no text input and forwards clicks instead.
 */
package ey.material.components.presentation.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The caller owns the text: value is shown as given, and edits come back only through
 * onValueChange, which is not called when readOnly is true. isEnabled is read only as the key of
 * the LaunchedEffect.
 */
@Composable
fun EyOutlinedTextField(
    modifier: Modifier,
    label: String,
    textStyle: TextStyle = typography.bodyMedium.copy(color = colorResource(2131099736), fontSize = Dimens.sp15),
    backgroundColor: Color = colorResource(2131099798),
    unfocusedColor: Color = colorResource(2131099705),
    labelColor: Color = colorResource(2131099798),
    value: String,
    supportingText: String = "",
    onValueChange: (String) -> Unit,
    onClick: (() -> Unit)? = null,
    singleLine: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(Dimens.dp8),
    isRequired: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    errorMessage: String = "This field is required",
    validationRules: List<ValidationRule> = emptyList(),
    readOnly: Boolean = false,
    validationType: ValidationType = ValidationType.OnFocusLost,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    onValidation: ((Boolean) -> Unit)? = null,
    isEnabled: Boolean = false,
    colors : TextFieldColors = OutlinedTextFieldDefaults.colors(),
    useCustomColors : Boolean = true,
    textAlpha : Color = Color.Black,
    placeholder: String = ""
) {
    //  Error display control
    val hasError = remember { mutableStateOf(false) }
    // isValid is written and read only inside onValueChange, where it carries the result of the
    // per-edit check to onValidation.
    val isValid = remember { mutableStateOf(true) }
    // errors holds the messages from the last validateField run, in the order they were collected;
    // the line under the field shows only the first.
    val errors = remember { mutableStateOf(emptyList<String>()) }
    // isTouched is passed to validateField as hasFocus, which sets it true on every run.
    val isTouched = remember { mutableStateOf(false) }

    // The effect also runs when the field first enters composition; with isTouched still false it
    // only sets the flag, so each later change of isEnabled validates the current value.
    LaunchedEffect(isEnabled) {
        if(isTouched.value){
            // validateField writes hasError itself and returns true when it found no messages, so
            // the negation passed to updateState writes the value hasError already holds.
            updateState(hasError,!validateField(placeholder,
                isRequired,
                errorMessage,
                validationRules,
                isTouched,
                hasError,
                errors,
                value))

        }else{
            isTouched.value = true
        }
    }

    // bgColor is the full modifier chain for the text field, not a color: it fills the width,
    // paints backgroundColor behind the field and adds click and focus handling.
    val bgColor = modifier
        .fillMaxWidth()
        .background(color = backgroundColor)
        // Only a field with onClick gets the clickable: on an editable field it would take the
        // taps, and the field could not gain focus.
        .then(if (onClick != null) Modifier.clickable { if (!readOnly) onClick.invoke() } else Modifier)
        .onFocusChanged { focusState ->
            // Validate on focus lost if configured
            if (validationType == ValidationType.OnFocusLost && !focusState.isFocused && isTouched.value) {
                // The check runs only for a field already touched; a field gets that mark when it
                // takes focus, in the branch below.
                updateState(hasError, !validateField(placeholder,
                    isRequired,
                    errorMessage,
                    validationRules,
                    isTouched,
                    hasError,
                    errors,
                    value))
            } else   if (focusState.isFocused) {

                // Taking focus only marks the field touched; a shown error stays until the next
                // validation.
                isTouched.value = true
            }
        }

    val error = hasError.value

    // Custom colors
    val outLineColors = if (useCustomColors) {
        // With useCustomColors every border state uses one color, red while hasError is true and
        // unfocusedColor otherwise, so focus does not change the border. Disabled text, border and
        // container match the enabled ones, so a field disabled by onClick looks like an editable
        // one.
        OutlinedTextFieldDefaults.colors(
            errorBorderColor = if (hasError.value) Color.Red else unfocusedColor,
            focusedBorderColor = if (hasError.value) Color.Red else unfocusedColor,
            unfocusedBorderColor = if (hasError.value) Color.Red else unfocusedColor,
            disabledBorderColor = if (hasError.value) Color.Red else unfocusedColor,
            unfocusedTextColor = textStyle.color,
            disabledTextColor = textStyle.color,
            cursorColor = colorResource(2131099688),
            focusedContainerColor = if (readOnly) colorResource(2131099732) else backgroundColor,
            unfocusedContainerColor = if (readOnly) colorResource(2131099732) else backgroundColor,
            disabledContainerColor = if (readOnly) colorResource(2131099732) else backgroundColor,
        )
    } else colors

    OutlinedTextField(
        value = value,
        onValueChange = { newValue ->
                if (onValidation != null) {
                    // This check applies the same rules as validateField to newValue, but without
                    // the placeholder message, and it writes neither hasError nor errors.
                    var fieldErrors = emptyList<String>()

                    if (isRequired && newValue.isEmpty()) {
                        fieldErrors = fieldErrors + errorMessage
                    }

                    // Check against validation rules
                    validationRules.forEach { rule ->
                        val matchesRegex = if (rule.regex.isNullOrEmpty()) true else Regex(rule.regex).matches(newValue)
                        // A rule passes only if every check it sets passes; unset checks count as
                        // passed. Regex.matches needs the whole text to match, so regex "[0-9]+"
                        // fails on "12a".
                        val passesCustom = rule.customValidator?.invoke(newValue) ?: true
                        val extendedResult = rule.validator?.invoke(newValue)
                        val isRuleValid = matchesRegex && passesCustom &&
                                (extendedResult == null || extendedResult.isValid)

                        if (!isRuleValid) {
                            // A failing rule with no message of either kind adds an empty
                            // message, so isValid still turns false.
                            val ruleError = extendedResult?.errorMessage ?: rule.errorMessage ?: ""
                            // ruleError is never null after the elvis with "", so the message is
                            // always appended.
                            ruleError?.let {
                                fieldErrors = fieldErrors + it
                            }
                        }
                    }

                    // isValid is true only when no required message and no rule message was
                    // collected.
                    isValid.value = fieldErrors.isEmpty()
                    onValidation(isValid.value)
                }

                isTouched.value = true

                if (!readOnly) {
                    // The caller gets the new text first, but the OnTyping check uses newValue
                    // directly, so it does not wait for value to come back.
                    onValueChange(newValue)
                    if (validationType == ValidationType.OnTyping) {
                        updateState(hasError, !validateField(placeholder,
                            isRequired,
                            errorMessage,
                            validationRules,
                            isTouched,
                            hasError,
                            errors,
                            newValue))
                    }
                }
        },
        modifier = bgColor,
        // A clickable field is read-only and reacts through onClick
        enabled = onClick == null,
        readOnly = onClick != null,
        textStyle = textStyle,
        label = {
            FormText(
                modifier = Modifier.background(color = labelColor),
                text = TextType.PlainText(label),
                color = if (hasError.value) textAlpha else unfocusedColor,
                style = textStyle.copy(fontSize = Dimens.sp15)
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = error,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        shape = shape,
        colors = outLineColors
    )

    // hasError only becomes true through validateField, which stores a non-empty errors list in
    // the same call, so first() has an element. A shown error takes the place of supportingText.
    if (hasError.value && isTouched.value) {
        FormText(
            modifier = Modifier.padding(top = Dimens.dp6, start = Dimens.dp16),
            text = TextType.PlainText(errors.value.first()),
            color = Color.Red,
            style = typography.bodySmall
        )
    } else if (supportingText.isNotEmpty()) {
        // Supporting text shows only when no error is shown and it is not empty.
        FormText(
            modifier = Modifier.padding(top = Dimens.dp6, start = Dimens.dp16),
            text = TextType.PlainText(supportingText),
            color = colorResource(2131099750),
            style = typography.bodySmall
        )
    }
}




// Helper function to control error visibility
fun updateState(showErrors: MutableState<Boolean>, showErrorMessages: Boolean) {
    // Writing state that EyOutlinedTextField reads during composition makes it recompose with the
    // new error display.
    showErrors.value = showErrorMessages
}

// Helper function to validate the field
fun validateField(
    supportText: String,
    isRequired: Boolean,
    requiredMessage: String,
    rules: List<ValidationRule>,
    hasFocus: MutableState<Boolean>,
    showErrors: MutableState<Boolean>,
    errors: MutableState<List<String>>,
    text: String
): Boolean {
    // Example: isRequired true, supportText "Enter name", text "" and one rule with regex "[a-z]+"
    // and errorMessage "letters only" give ["Enter name", "letters only"]. showErrors becomes
    // true, the call returns false and the field shows "Enter name".
    var errorMessages = emptyList<String>()
    // An empty required field with a non-empty supportText (the placeholder) takes it as its
    // message in place of the required message.
    if (isRequired && supportText.isNotEmpty() && text.isEmpty()) {
        errorMessages=errorMessages+ supportText
    } else {
        if (isRequired && text.isEmpty()) {
            errorMessages=errorMessages+ requiredMessage
            // The flag written here is replaced by the final write after the rules, which sets it
            // from whether any message was collected.
            updateState(showErrors, false)
        }

    }

    rules.forEach { rule ->
        val matchesRegex = if (rule.regex.isNullOrEmpty()) true else Regex(rule.regex).matches(text)
        val passesCustom = rule.customValidator?.invoke(text) ?: true
        val extendedResult = rule.validator?.invoke(text)
        val isValid = matchesRegex && passesCustom &&
                (extendedResult == null || extendedResult.isValid)

        if (!isValid) {
            // Prefer the extended validator's message, falling back to the rule's errorMessage, then to an empty message
            val ruleError = extendedResult?.errorMessage ?: rule.errorMessage ?: ""
            // Always runs, as ruleError is non-null.
            ruleError?.let {
                errorMessages=errorMessages+ it
            }
        }
    }

    updateState(showErrors, errorMessages.isNotEmpty())
    // hasFocus is the caller's touched flag, so every validation marks the field touched and a
    // found error can be shown.
    hasFocus.value = true
    errors.value = errorMessages
    // The result is read back from showErrors, so it equals errorMessages.isEmpty(): true means
    // valid.
    return !showErrors.value
}
