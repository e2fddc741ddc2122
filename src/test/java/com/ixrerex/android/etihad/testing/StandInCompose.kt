package com.ixrerex.android.etihad.testing

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import ey.material.components.RegisterComponentActivity
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * A composable under test over [StandInApp]: the host activity registered and composed, and at the end the
 * Compose states written outside a composition handed on before the stand-in closes.
 */
class StandInCompose : TestRule {
    val compose = createAndroidComposeRule<ComponentActivity>()
    val app = StandInApp()

    private val closing = object : ExternalResource() {
        override fun after() = app.close()
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(RegisterComponentActivity()).around(compose).around(closing).apply(base, description)
}
