package com.ixrerex.android.etihad.presentation.ui.registration.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.google.gson.JsonParser
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapText
import com.ixrerex.android.etihad.presentation.ui.typeText
import com.ixrerex.android.etihad.presentation.ui.type
import java.net.URL
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Registration as a new user reaches it on the first start: the landing's "Create account", the
 * form, the activation code e-mailed by the stand-in, the password, the country and mobile number,
 * and the success screen with the new member number.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnBoardingActivityTest {
    /** The stand-in's record of the registration (the e-mailed code, the member number given). */
    private fun enrolment() = JsonParser.parseString(URL(BuildConfig.AEM_BASE_URL.replace("/aem/", "/standin/enrolments")).readText())
        .asJsonArray.single().asJsonObject

    @Test
    fun aNewUserCreatesAnAccountFromTheLanding() {
        StartHost().use { host ->
            host.run(host.launcherIntent(), maxScreens = 2, quietMs = 30000)
            listOf("Continue", "Not now").forEach { check(host.tapAndFollow(host.reached.last(), it, host.reached.size + 1, 30000)) }
            val onboarding = host.reached.last() as OnBoardingActivity
            host.tapNode("Create account")

            host.tapNode("titleField")
            host.tapNode("Mrs")
            host.tapNode("OK")
            host.type("firstNameField", "Layla")
            host.type("lastNameField", "Haddad")
            host.tapNode("dobField")
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                updateDate(1990, 11, 25)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            host.type("emailField", "layla.haddad@example.com")
            host.tapNode("checkboxAcceptEtihadGuestTermsCondition")
            assertFalse("${shownTexts()}", "Enter valid email" in shownTexts())
            host.tapNode("continue")

            // The code the stand-in e-mailed, typed (pasted) into the code fields.
            assertNotNull(host.await("Activation code"))
            // the time to a new code, in the label's place for it
            val timer = Regex("Get a new code in +[12]:\\d\\d Minutes")
            assertTrue("${shownTexts()}", shownTexts().any(timer::matches))
            host.type("otp_input_text", enrolment()["otp"].asString)

            host.type("Password", "Stand-in1!")
            host.type("Confirm password", "Stand-in1!")
            host.tapNode("eyPasswordButton")

            host.tapNode("countryOfResidence")
            host.typeText("United Arab")
            host.tapText("United Arab Emirates")
            // the dialling code, from the same country sheet
            host.tapNode("enterManuallyIcon")
            host.typeText("United Arab")
            host.tapText("United Arab Emirates")
            host.type("mobileNumber", "501234567")
            host.tapNode("consent")
            host.tapNode("continue")

            assertNotNull(host.await("Account created"))
            host.show(onboarding)
            val member = enrolment()["cardNumber"].asString
            assertTrue(shownTexts().toString(), shownTexts().any { it.contains(member) })
        }
    }
}
