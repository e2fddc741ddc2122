/*
 * Collects a new password and its confirmation, checking on every keystroke for an ASCII uppercase
 * letter, an ASCII lowercase letter, a digit, at least eight characters, and equality with the
 * confirmation. Both text fields write into remembered state and then call the shared validation
 * function, which sets five flags. Those flags drive the checklist rows and, taken together,
 * decide whether the continue button passes both strings to the caller. All visible text comes
 * from the translations map and falls back to an empty string when the map or a key is missing.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyIconText
import ey.material.components.presentation.atom.EyPasswordOutlinedTextField
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import timber.log.Timber

/**
 * Renders the form and owns all of its state. onSubmit receives the password and confirmation only
 * from the continue button's click, and only when every flag is true at that moment.
 */
@Composable
fun PasswordScreen(
    translations: Map<String, String>?,
    onSubmit: (String, String) -> Unit
) {
    // Field text kept across recompositions; both fields start empty.
    val password = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    // Rule flags start false and change only inside updateValidation, so the checklist shows every
    // rule as unmet until the first keystroke.
    val hasUppercase = remember { mutableStateOf(false) }
    val hasLowercase = remember { mutableStateOf(false) }
    val hasNumber = remember { mutableStateOf(false) }
    val hasMinLength = remember { mutableStateOf(false) }
    // Starts false even though both fields are empty and equal, because no validation has run yet.
    // After typing and then clearing both fields it becomes true, but hasMinLength stays false, so
    // the button still does not submit.
    val passwordMatches = remember { mutableStateOf(false) }
    // A plain val recomputed on every recomposition from the five state reads, so any flag change
    // updates it. For example, "Abcdefg1" in both fields sets all five flags and makes this true,
    // while "abcdefg1" fails only the uppercase rule.
    val isButtonEnabled = hasUppercase.value && hasLowercase.value &&
            hasNumber.value && hasMinLength.value && passwordMatches.value

    // Define Regex patterns
    val uppercaseRegex = Regex(".*[A-Z].*")
    // matches() must cover the whole input, so the surrounding .* let one qualifying character
    // anywhere in the password satisfy the rule.
    val lowercaseRegex = Regex(".*[a-z].*")
    val numberRegex = Regex(".*\\d.*")
    // Counts characters, so "Abc12345" (8) passes and "Abc1234" (7) fails.
    val minLengthRegex = Regex("^.{8,}$")  // Minimum 8 characters

    // Validation function
    fun updateValidation(passwordInput: String, confirmPasswordInput: String) {
        // Recomputes every flag from scratch from the two given strings. Both fields call it with
        // their new text and the other field's current value, so editing either field refreshes
        // the match check.
        hasUppercase.value = uppercaseRegex.matches(passwordInput)
        hasLowercase.value = lowercaseRegex.matches(passwordInput)
        hasNumber.value = numberRegex.matches(passwordInput)
        hasMinLength.value = minLengthRegex.matches(passwordInput)
        passwordMatches.value = passwordInput == confirmPasswordInput
    }

    // Full-screen grey backdrop with the card column at the top start. The continue button is
    // aligned to the bottom centre of this same Box, so it stays pinned to the bottom of the
    // screen rather than following the card's height.
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.cloud_grey), RectangleShape).padding(Dimens.dp16),
        contentAlignment = Alignment.TopStart
    ) {
        // White card with rounded corners holding the password field, the checklist and the
        // confirmation field in a single top-aligned column.
        Column(
            modifier = Modifier.clip(RoundedCornerShape(Dimens.dp10)).background(colorResource(R.color.white), RectangleShape).padding(Dimens.dp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Password Field
            EyPasswordOutlinedTextField(
                value = password.value,
                shape = RoundedCornerShape(Dimens.textFieldCornerRadius),
                onValueChange = { newPassword ->
                    password.value = newPassword
                    updateValidation(newPassword, confirmPassword.value)
                },
                label = translations?.get("password") ?: "",
                isPassword = true

            )

            // Indented checklist under the password field. Each row below is selected when its
            // flag is true, which changes only its text colour because the icon colour is the same
            // in both states.
            Column(
                modifier = Modifier.padding(start = Dimens.dp18, top = Dimens.dp14),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Static instruction text above the rule rows; it does not depend on any
                // validation flag.
                FormText(
                    text = TextType.PlainText(translations?.get("password_instruction") ?: ""),
                    color = colorResource(R.color.cool_grey),
                    style = typography.bodyMedium.copy(fontSize = Dimens.sp16, fontWeight = FontWeight.Medium),
                )

                // Validation rules
                EyIconText(
                    modifier = Modifier.padding(top = Dimens.dp8),
                    text = TextType.PlainText(translations?.get("at_least_one_uppercased_char") ?: ""),
                    iconResId = R.drawable.ic_enabled,
                    selected = hasUppercase.value,
                    selectedTextColor = colorResource(R.color.color_text_primary),
                    unselectedTextColor = colorResource(R.color.color_text_slate_grey),
                    selectedIconColor = colorResource(R.color.color_text_primary),
                    unselectedIconColor = colorResource(R.color.color_text_primary)
                )

                // Lowercase rule row, bound to hasLowercase.
                EyIconText(
                    modifier = Modifier.padding(top = Dimens.dp8),
                    text = TextType.PlainText(translations?.get("at_least_one_lowercased_char") ?: ""),
                    iconResId = R.drawable.ic_enabled,
                    selected = hasLowercase.value,
                    selectedTextColor = colorResource(R.color.color_text_primary),
                    unselectedTextColor = colorResource(R.color.color_text_slate_grey),
                    selectedIconColor = colorResource(R.color.color_text_primary),
                    unselectedIconColor = colorResource(R.color.color_text_primary)
                )

                // Digit rule row, bound to hasNumber.
                EyIconText(
                    modifier = Modifier.padding(top = Dimens.dp8),
                    text = TextType.PlainText(translations?.get("at_least_one_num") ?: ""),
                    iconResId = R.drawable.ic_enabled,
                    selected = hasNumber.value,
                    selectedTextColor = colorResource(R.color.color_text_primary),
                    unselectedTextColor = colorResource(R.color.color_text_slate_grey),
                    selectedIconColor = colorResource(R.color.color_text_primary),
                    unselectedIconColor = colorResource(R.color.color_text_primary)
                )

                // Length rule row, bound to hasMinLength. The eight-character threshold is set
                // only by minLengthRegex above.
                EyIconText(
                    modifier = Modifier.padding(top = Dimens.dp8),
                    text = TextType.PlainText(translations?.get("minimum_characters") ?: ""),
                    iconResId = R.drawable.ic_enabled,
                    selected = hasMinLength.value,
                    selectedTextColor = colorResource(R.color.color_text_primary),
                    unselectedTextColor = colorResource(R.color.color_text_slate_grey),
                    selectedIconColor = colorResource(R.color.color_text_primary),
                    unselectedIconColor = colorResource(R.color.color_text_primary)
                )
            }


            // Confirm Password Field
            EyPasswordOutlinedTextField(
                modifier = Modifier.padding(top = Dimens.dp8),
                value = confirmPassword.value,
                shape = RoundedCornerShape(Dimens.textFieldCornerRadius),
                onValueChange = { newConfirmPassword ->
                    confirmPassword.value = newConfirmPassword
                    updateValidation(password.value, newConfirmPassword)
                },
                label = translations?.get("confirm_password") ?: "",
                isPassword = true
            )
        }

// CTA Button
        EyFilledButton(
            onClick = { if(isButtonEnabled)  onSubmit(password.value, confirmPassword.value) },
            text = translations?.get("continue") ?: "",
            // The kit's button is drawn disabled (and not clickable) when enabled is true.
            enabled = !isButtonEnabled,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.dp10, vertical = Dimens.dp4)
                .fillMaxWidth().testTag("eyPasswordButton")
        )
    }
}

/**
 * Design-time preview. The map supplies only an email key, so every label, checklist row and the
 * button text render empty.
 */
@Preview
@Composable
private fun PasswordScreenPreview() {
    // Uses the real screen with a logging callback, so the preview keeps the same validation and
    // button behaviour.
    PasswordScreen(
        translations = mapOf("email" to "Enter your email"),
        onSubmit = { password, confirmPassword ->
            if (password == confirmPassword) {
                // Logs via Timber. The callback compares the strings itself, although
                // PasswordScreen calls it only when passwordMatches is already true.
                Timber.d("Passwords match!")
            } else {
                Timber.d("Passwords do not match!")
            }
        }
    )
}
