package com.ixrerex.android.etihad.testing

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import ey.material.components.RegisterComponentActivity
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * A composable under test over [StandInApp]: the host activity registered and composed, and at the end the
 * Compose states written outside a composition handed on before the stand-in closes.
 */
class StandInCompose : TestRule {
    val compose = createAndroidComposeRule<ComponentActivity>()
    val app = StandInApp()

    private val closing = object : ExternalResource() {
        override fun after() {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            app.close()
        }
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(RegisterComponentActivity()).around(compose).around(closing).apply(base, description)
}
