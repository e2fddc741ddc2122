/*
 * Sets PasswordScreen with a callback that records each password and confirmation pair it submits.
 * Five pairs follow, each breaking exactly one rule: a capital, a small letter, a digit, a length
 * of at least eight, and a matching confirmation. Nothing may be recorded until the last pair,
 * which meets every rule.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create-password step: continue sends the password only once it meets every rule and is confirmed. */
@RunWith(RobolectricTestRunner::class)
class PasswordScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    private val submitted = mutableListOf<Pair<String, String>>()

    private fun enter(password: String, confirmation: String) {
        // Takes the first two text-input nodes in tree order as the password and the confirmation
        // fields.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement(password)
        fields[1].performTextReplacement(confirmation)
        // Pressing the button after every pair makes each case a separate submit attempt.
        compose.onNodeWithTag("eyPasswordButton").performClick()
    }

    @Test
    fun onlyAPasswordMeetingEveryRuleAndConfirmedIsSent() {
        compose.setContent { PasswordScreen(translations = null) { p, c -> submitted += p to c } }

        enter("abcdefg1", "abcdefg1") // no capital
        enter("ABCDEFG1", "ABCDEFG1") // no small letter
        enter("Abcdefgh", "Abcdefgh") // no digit
        enter("Abcdef1", "Abcdef1") // seven characters
        // Only the confirmation differs from the valid pair below, so this case isolates the match
        // check.
        enter("Abcdefg1", "Abcdefg2") // not confirmed
        assertEquals(emptyList<Pair<String, String>>(), submitted)

        enter("Abcdefg1", "Abcdefg1")
        // Exactly one pair is recorded, so the screen submits once per valid press.
        assertEquals(listOf("Abcdefg1" to "Abcdefg1"), submitted)
    }
}
