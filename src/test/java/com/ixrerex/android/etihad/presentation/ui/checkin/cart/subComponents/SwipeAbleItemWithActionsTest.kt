/*
 * Composes one SwipeAbleItemWithActions that is already open, with an 80 dp actions box and a 300
 * dp row, then measures the node tagged "SwipeableContent". The +xxhdpi qualifier fixes the
 * density at 3, so dp widths become whole pixel counts before they are read back in dp.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.cart.subComponents

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A cart row swiped open on a high-density screen (3 px a dp): its content gives up half the actions' width. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+xxhdpi")
class SwipeAbleItemWithActionsTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The RuleChain starts RegisterComponentActivity before the compose rule launches its
     * activity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    @Test
    fun anOpenRowsContentMakesRoomForHalfTheActions() {
        compose.setContent {
            SwipeAbleItemWithActions(
                isOpen = true,
                swipeEnabled = true,
                actions = { Box(Modifier.size(80.dp)) },
                modifier = Modifier.width(300.dp),
            ) { Box(Modifier.fillMaxWidth().height(80.dp)) }
        }
        // Settles layout and any open-state animation before the bounds are read.
        compose.waitForIdle()

        val content = compose.onNodeWithTag("SwipeableContent").getBoundsInRoot()
        // Half of the 80 dp actions is 40, so the content is 300 − 40 = 260 dp wide; the 0.5
        // tolerance allows for rounding to pixels at 3 px per dp.
        assertEquals(300f - 40f, (content.right - content.left).value, 0.5f)
    }
}
