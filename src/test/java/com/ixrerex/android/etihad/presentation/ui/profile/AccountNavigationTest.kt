/*
 * Inflates the app's navigation graphs in a bare FragmentActivity and checks, by simple class
 * name, which fragment a start destination, destination id or action leads to. graph builds a
 * NavHostController with fragment and dialog navigators so the graph can be inflated, screen
 * resolves an id to its fragment class, and target follows an action from a source destination to
 * its destination's screen. Nothing is navigated to.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.ixrerex.android.etihad.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The welcome, onboarding and profile / settings screens as their graphs join them: the ids the
 * code navigates by (some written as raw numbers) lead to the screens that handle them.
 */
@RunWith(RobolectricTestRunner::class)
class AccountNavigationTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun graph(id: Int): NavGraph = NavHostController(activity).apply {
        // Inflation fails for destinations whose navigator is not registered, so both kinds are
        // added. The 1 is the container id, which nothing here uses because no navigation happens.
        navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
    }.navInflater.inflate(id)

    /**
     * The cast throws if the id is missing or names a nested graph or dialog destination.
     * substringAfterLast keeps only the simple name, so a.b.SettingsFragment gives
     * SettingsFragment.
     */
    private fun NavGraph.screen(id: Int) = (findNode(id) as FragmentNavigator.Destination).className.substringAfterLast('.')

    /**
     * Either !! throws when the source destination or its action is missing. getAction also finds
     * actions declared on the enclosing graph.
     */
    private fun NavGraph.target(from: Int, actionId: Int) = screen(findNode(from)!!.getAction(actionId)!!.destinationId)

    @Test
    fun theProfileTabsSettingsIconAndTheSettingsMenuReachTheirScreens() {
        val main = graph(R.navigation.nav_main)
        // ProfileFragmentSettingsAction navigates with this raw id.
        assertEquals("SettingsFragment", main.target(R.id.profileFragment, 2131361881))
        assertEquals("ProfileMyDetailsFragment", main.target(R.id.profileFragment, R.id.action_profileFragment_to_myDetailsFragment))
        assertEquals("PersonalDetailsFragment", main.target(R.id.myDetailsFragment, R.id.actionPersonalInfo))
        assertEquals("EnterAddressFragment", main.target(R.id.contactInfoFragment, R.id.action_contact_info_to_contact_details))

        val menu = mapOf(
            R.id.action_navigation_settings_to_navigation_personal_information to "PersonalDetailsFragment",
            R.id.action_personal_settings_fragment to "PersonalDetailsFragment",
            R.id.action_navigation_setting_to_navigation_contact_details to "ContactInfoFragment",
            R.id.action_navigation_setting_to_navigation_country_language_selection to "RegionalSettingsFragment",
            R.id.action_navigation_settings_to_navigation_update_profile_notifications to "NotificationsSettingsFragment",
            R.id.action_navigation_settings_to_navigation_rate_app to "RateUsFragment",
            R.id.action_navigation_settings_to_navigation_privacy_security_settings to "PrivacySecuritySettingsFragment",
        )
        // Each menu action is resolved from settingsFragment, and two different actions are
        // expected to reach PersonalDetailsFragment.
        menu.forEach { (action, screen) -> assertEquals(screen, main.target(R.id.settingsFragment, action)) }
    }

    @Test
    fun theFirstStartAndTheRegistrationStepsFollowEachOther() {
        val welcome = graph(R.navigation.nav_welcome)
        assertEquals("WelcomeFragment", welcome.screen(welcome.startDestinationId))

        val onboarding = graph(R.navigation.nav_onboarding)
        assertEquals("LoginRegistrationLandingFragment", onboarding.screen(onboarding.startDestinationId))
        assertEquals("CreateAccountFragment",
            onboarding.target(R.id.loginRegLandingFragment, R.id.action_loginRegLandingFragment_to_userRegistrationFragment))
        // create account -> activation code -> password -> additional information -> success
        assertEquals("ActivationOTPFragment", onboarding.screen(R.id.OcrDataFragment))
        assertEquals("CreatePasswordFragment", onboarding.screen(R.id.nav_create_password))
        assertEquals("AdditionalInformationFragment",
            onboarding.target(R.id.nav_create_password, R.id.action_nav_create_password_to_nav_country_residence))
        assertEquals("AccountSuccessFragment", onboarding.screen(R.id.nav_account_success))
    }
}
