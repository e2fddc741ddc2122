package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.os.Bundle
import com.ixrerex.android.etihad.presentation.ui.navHost
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapText
import com.ixrerex.android.etihad.presentation.ui.type
import com.ixrerex.android.etihad.presentation.ui.typeText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Entering a mobile number from the profile tab: the dialling code picked in the country code sheet and the
 * number typed are handed back to the profile ("enter_mobile"). No screen of the app opens this one (the source names
 * it only in its injector, the Dagger component and the analytics page names; no action, Directions or click leads
 * to it: the contact and registration screens take the mobile number in place), so the test navigates to it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnterMobileFragmentTest {
    @Test
    fun aPickedDiallingCodeAndTypedNumberAreHandedBack() {
        StartHost().use { host ->
            val home = host.openHome()
            host.tapNode("Profile")
            host.awaitTexts(home) { it.contains("Log in") }
            var result: Bundle? = null
            home.navHost.childFragmentManager.setFragmentResultListener("enter_mobile", home) { _, bundle -> result = bundle }
            home.nav.navigate(R.id.enterMobileFragment)
            host.tapNode("titleLeadingIcon")
            host.typeText("Kingdom")
            host.tapText("United Kingdom")
            host.type("mobileNumber", "7400123456")
            host.tapNode("saveMobile")
            host.awaitTexts(home) { result != null }
            assertEquals("+44", result?.getString("dialling_code"))
            assertEquals("7400123456", result?.getString("mobile_number"))
            assertEquals(R.id.profileFragment, home.nav.currentDestination?.id)
        }
    }
}
