package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The settings menu as the app reaches it: the profile tab's settings icon opens it, and it lists the
 * entries of the settings asset under their labels from the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsFragmentTest {
    private fun idle(rounds: Int = 40) = repeat(rounds) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }

    private fun nodes(view: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (view is ViewRootForTest) {
            fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) nodes(view.getChildAt(i), out)
        return out
    }

    @Test
    fun theProfileTabsSettingsIconOpensTheMenuOfSettings() {
        StartHost().use { host ->
            val home = host.run(Intent(host.app, HomeActivity::class.java), maxScreens = 1, quietMs = 2000).last() as HomeActivity
            // The labels download the welcome screen starts on a first start.
            var labelsReady = false
            home.resourceKit.localizedStringProvider.checkAndUpdateLanguageData { if (it == 100) labelsReady = true }
            while (!labelsReady) idle(2)
            val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            navHost.navController.navigate(R.id.profileFragment)
            idle()
            assertTrue(host.textsOf(home).contains("Log in"))

            val settingsIcon = nodes(home.window.decorView)
                .last { it.config.getOrNull(SemanticsProperties.TestTag) == "toolBarIcon" }
            settingsIcon.config[SemanticsActions.OnClick].action!!.invoke()
            idle(60)

            assertEquals(R.id.settingsFragment, navHost.navController.currentDestination?.id)
            val texts = host.textsOf(home)
            listOf("Settings", "Personal details", "Contact information", "Country and language", "Notifications",
                "Privacy security", "Rate the app", "Help")
                .forEach { assertTrue("$it in $texts", texts.contains(it)) }
        }
    }
}
