/*
 * Checks that EyCheckbox, hosted in a ComponentActivity registered by RegisterComponentActivity,
 * reports the flipped value through onCheckedChange when its label is tapped. The rule chain
 * registers the activity before the Compose rule launches it, and the checked state lives in
 * remember so each reported value feeds back into the next composition.
 */
package ey.material.components.presentation.atom

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EyCheckboxTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    @Test
    fun tappingTheLabelReportsTheOppositeState() {
        val reported = mutableListOf<Boolean>()
        compose.setContent {
            var checked by remember { mutableStateOf(false) }
            EyCheckbox(
                label = "I agree",
                checked = checked,
                onCheckedChange = { checked = it; reported += it },
                modifier = Modifier,
            )
        }

        compose.onNodeWithText("I agree").performClick()
        compose.onNodeWithText("I agree").performClick()

        assertEquals(listOf(true, false), reported)
    }
}
