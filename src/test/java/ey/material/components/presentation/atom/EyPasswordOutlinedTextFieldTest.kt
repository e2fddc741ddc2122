/*
 * Checks that EyPasswordOutlinedTextField with isPassword starts masked, switches between masked
 * and plain text through its "Show Password" and "Hide Password" icons, and drops any edit that
 * contains a space. The field's text lives in remembered state and is mirrored into a local
 * variable so the last accepted value can be asserted outside the composition.
 */
package ey.material.components.presentation.atom

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EyPasswordOutlinedTextFieldTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    @Test
    fun passwordStartsMaskedTogglesVisibleAndRefusesSpaces() {
        var password = ""
        compose.setContent {
            var value by remember { mutableStateOf("") }
            EyPasswordOutlinedTextField(
                modifier = Modifier.testTag("password"),
                value = value,
                onValueChange = { value = it; password = it },
                isPassword = true,
                label = "Password",
            )
        }

        compose.onNodeWithTag("password").performTextInput("abc")
        // The three typed characters show as "***", one mask character each.
        compose.onNodeWithTag("password").assertTextContains("***")

        compose.onNodeWithContentDescription("Show Password").performClick()
        compose.onNodeWithTag("password").assertTextContains("abc")
        // The icon's content description changes with the visibility state, so this click has to
        // target the other label.
        compose.onNodeWithContentDescription("Hide Password").performClick()
        compose.onNodeWithTag("password").assertTextContains("***")

        // an edit that brings a space is dropped whole
        compose.onNodeWithTag("password").performTextInput(" d")
        // password still holds "abc", so the whole " d" insertion was refused, not just the space.
        assertEquals("abc", password)
    }
}
