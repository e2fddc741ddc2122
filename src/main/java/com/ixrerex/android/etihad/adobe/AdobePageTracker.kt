/*
 * Works out an analytics page name each time an activity or fragment resumes, and keeps the
 * current and previous page, site section and login state for the page-view tracker.
 * onActivityCreated registers this same object on each FragmentActivity's fragment manager, so
 * onActivityResumed and onFragmentResumed both run the same steps. Each step moves the current
 * values into the previous ones, turns a class simple name into a page name through
 * normalizeClassName and mapPageName, and reads the site section and login state from preferences.
 * It then either skips or calls trackPageView. Both resume paths and trackPage share these fields,
 * so the callback that runs last decides what the next one treats as the previous page.
 */
package com.ixrerex.android.etihad.adobe

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobePageName
import com.ey.common.extentions.toPageName
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdobePageTracker : FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks {

    /**
     * Both lateinit properties must be injected before any lifecycle callback or trackPage runs.
     * In the resume callbacks the resulting exception is swallowed by their catch blocks; in
     * trackPage it is not.
     */
    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var sharedPreferencesUtils: SharedPreferencesUtils

    /**
     * Starts empty, so on the first resume previousPageName becomes "" and the duplicate check
     * cannot skip the first page view.
     */
    var currentPageName = ""
    var previousPageName: String? = null
    var currentSiteSection = ""
    var previousSiteSection: String? = null
    /**
     * Recomputed on every resume; it holds this default only until the first one.
     */
    var eventName: String = AdobeEventName.PAGE_VIEW.eventName
    /**
     * wasLoggedIn and loggedIn detect a logged-out to logged-in change between two resumes.
     * Because loggedIn starts false, a user who is already signed in when the first page resumes
     * produces LOGIN_SUCCESS for that page.
     */
    var wasLoggedIn = false
    var loggedIn = false

    companion object {
        /**
         * Removes every occurrence of the two words, not just a trailing one, then lowercases:
         * "ActivationOtpFragment" gives "activationotp".
         */
        private fun normalizeClassName(className: String): String =
            className.replace("Activity", "").replace("Fragment", "").lowercase()

        /**
         * Several keys can map to one page, as onboarding and loginregistrationlanding do. Unknown
         * names are logged and returned lowercased, skipping the pageName lookup, so
         * "FooBarFragment" is reported as "foobar".
         */
        private fun mapPageName(activityName: String): String {
            val pageName =
                when (activityName.lowercase()) {
                    "main" -> AdobePageName.SPLASH_SCREEN
                    "welcome" -> AdobePageName.SELECT_COUNTRY_LANGUAGE
                    "home" -> AdobePageName.HOME
                    "selectcountrylanguage" -> AdobePageName.SELECT_COUNTRY
                    "selectcountrycode" -> AdobePageName.SELECT_COUNTRY_CODE
                    "login" -> AdobePageName.LOGIN
                    "createaccount" -> AdobePageName.SIGN_UP
                    "entermobile" -> AdobePageName.ENTER_MOBILE
                    "additionalinformation" -> AdobePageName.SIGNUP_ADDITIONAL_INFORMATION
                    "activationotp" -> AdobePageName.ACTIVATION_OTP
                    "createpassword" -> AdobePageName.CREATE_PASSWORD
                    "accountsuccess" -> AdobePageName.CREATE_ACCOUNT_SUCCESS
                    "manage" -> AdobePageName.MANAGE
                    "search" -> AdobePageName.OND_SEARCH
                    "searchsummary" -> AdobePageName.SEARCH_SUMMARY
                    "multicity" -> AdobePageName.MULTI_CITY_SEARCH
                    "eybooking" -> AdobePageName.WEB_BOOKING
                    "addtrip" -> AdobePageName.RETRIEVE_BOOKING_PAGE
                    "tripstore" -> AdobePageName.MY_TRIPS_PAGE
                    "boardingpass" -> AdobePageName.BOARDING_PASS_SCREEN
                    "benefitstab" -> AdobePageName.BENEFITS_SCREEN
                    "contactinfo" -> AdobePageName.CONTACT_INFO
                    "privacysecuritysettings" -> AdobePageName.PRIVACY_SECURITY_SETTINGS
                    "profile" -> AdobePageName.PROFILE_AND_DETAILS
                    "profilemydetails" -> AdobePageName.PROFILE_MY_DETAILS
                    "enteraddress" -> AdobePageName.ENTER_ADDRESS
                    "settings" -> AdobePageName.SETTINGS_SCREEN
                    "regionalsettings" -> AdobePageName.REGIONAL_SETTINGS
                    "settingspersonal" -> AdobePageName.PERSONAL_INFORMATION
                    "notificationssettings" -> AdobePageName.NOTIFICATIONS_SETTINGS
                    "rateus" -> AdobePageName.RATE_US
                    "onboarding" -> AdobePageName.ONBOARDING_LANDING
                    "loginregistrationlanding" -> AdobePageName.ONBOARDING_LANDING
                    "notificationscenter" -> AdobePageName.NOTIFICATIONS_CENTER
                    "calendar" -> AdobePageName.CALENDAR_SCREEN
                    "booking" -> AdobePageName.BOOKING_SCREEN
                    "allownotifications" -> AdobePageName.ALLOW_NOTIFICATIONS
                    "paxclass" -> AdobePageName.PASSENGERS_CABIN_SELECTION
                    "navhost" -> AdobePageName.NAV_HOST
                    "passengerinformation" -> AdobePageName.PASSENGER_INFO
                    "passengerselection" -> AdobePageName.PASSENGER_SELECTION
                    "ancillaries" -> AdobePageName.ANCILLARIES
                    "ancillariescatalog" -> AdobePageName.ANCILLARIES_CATALOG
                    "seatmapping" -> AdobePageName.SEAT_MAP
                    "payment" -> AdobePageName.CHECK_IN_PAYMENT
                    "confirmation" -> AdobePageName.CHECK_IN_CONFIRMATION
                    "loungeaccess" -> AdobePageName.LOUNGE_ACCESS
                    "priorityaccess" -> AdobePageName.PRIORITY_ACCESS
                    "cancelcheckin" -> AdobePageName.CANCEL_CHECK_IN

                    else -> {
                        Timber.d("Adobe Unknown page name: $activityName")
                        return activityName.lowercase()
                    }
                }

            return pageName.pageName
        }
    }

    /**
     * Manual page view. It sets the page and resets eventName but leaves site section and login
     * state alone. It applies neither the ignore list nor the duplicate check, so it always calls
     * the tracker.
     */
    fun trackPage(pageName: String) {
        previousPageName = currentPageName
        currentPageName = pageName
        eventName = AdobeEventName.PAGE_VIEW.eventName
        adobeEventTracker.trackPageView(emptyMap())
    }

    /**
     * The fragment callbacks other than onFragmentResumed do nothing.
     */
    override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
    }

    override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
    }

    override fun onFragmentPreCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
    }

    override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
    }

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        // Any exception, including one from the destination cast, ends in the empty catch and no
        // page view is sent. By then the previous fields may already have been moved along.
        try {
            // Saved so that an ignored page can put the previous fields back as they were.
            val prevPage = previousPageName
            val prevSection = previousSiteSection

            previousPageName = currentPageName
            previousSiteSection = currentSiteSection

            // Registration is non-recursive, so fragments inside the NavHostFragment fire no
            // callbacks of their own; the page is read from the controller's current destination
            // instead.
            currentPageName = if (fragment is NavHostFragment) {
                val destination = fragment.navController.currentDestination as FragmentNavigator.Destination
                val className = destination.className
                // Keeps the part after the last dot, or the whole name if there is none:
                // "a.b.HomeFragment" gives "HomeFragment", then "home", then the pageName of
                // AdobePageName.HOME.
                val activityName = className.substringAfterLast('.', className)
                mapPageName(normalizeClassName(activityName))
            } else {
                val activityName = fragment::class.simpleName.orEmpty()
                mapPageName(normalizeClassName(activityName))
            }
            // Falls back to "onboarding" when nothing is stored under the key.
            currentSiteSection = sharedPreferencesUtils.getString("ADOBE_SITE_SECTION", null) ?: "onboarding"

            wasLoggedIn = loggedIn
            loggedIn = sharedPreferencesUtils.isLoggedIn()
            // LOGIN_SUCCESS is chosen only on a false-to-true change; a logout or an unchanged
            // state gives PAGE_VIEW.
            eventName = if (wasLoggedIn != loggedIn && loggedIn) AdobeEventName.LOGIN_SUCCESS.eventName else AdobeEventName.PAGE_VIEW.eventName

            // Matched against the lowercased final page name. On a match the previous fields are
            // restored, but currentPageName and currentSiteSection keep the ignored page, and the
            // login state has already moved on.
            if (ignoredPageNames.contains(currentPageName.lowercase())) {
                previousPageName = prevPage
                previousSiteSection = prevSection
                return
            }
            // Current is set back to previous, which already holds the old current, so both end up
            // equal. With current "home", resuming here leaves previous and current both "home",
            // while currentSiteSection keeps its new value.
            if (currentPageName.contains("nav-host") || currentPageName.equals("assurance")) {
                currentPageName = previousPageName ?: ""
                return
            }
            // Skips a repeat of the same non-empty page, for example an activity and its fragment
            // resolving to the same name. The comparison is case-sensitive.
            if (previousPageName.orEmpty().isNotEmpty() && previousPageName.equals(currentPageName)) return
            // Called only after all the state fields are updated; the call itself passes an empty
            // map.
            adobeEventTracker.trackPageView(mapOf())

        } catch (e: Exception) {

        }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
    }

    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
    }

    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
    }

    // Pages that send no page view here and keep the previous page as the last one
    val ignoredPageNames = listOf(
        "seatmapping",
        "passengerinformation",
        "confirmation",
        "ancillaries",
        "passengerselection",
        "payment",
        "cancelcheckin",
        "loungeaccess",
        "priorityaccess",
        "ancillariescatalog",
    )

    /**
     * Same steps as onFragmentResumed, but the page comes from the activity's first visible
     * top-level fragment, or from the activity itself when none is visible.
     */
    override fun onActivityResumed(activity: Activity) {
        try {
            val prevPage = previousPageName
            val prevSection = previousSiteSection

            previousPageName = currentPageName
            previousSiteSection = currentSiteSection

            currentPageName = if (activity is FragmentActivity) {
                // Only fragments held directly by supportFragmentManager are checked, in list
                // order, and the first visible one is used.
                val primaryFragment = activity.supportFragmentManager.fragments.firstOrNull { it.isVisible }

                if (primaryFragment != null) {
                    val activityName = primaryFragment::class.simpleName.orEmpty()
                    mapPageName(normalizeClassName(activityName))
                } else {
                    // No visible fragment: fall back to the activity itself
                    if (activity is EyWebViewActivity) activity.inComingUrl.toPageName() ?: "" else mapPageName(normalizeClassName(activity::class.simpleName.orEmpty()))
                }
            } else {
                // Not a FragmentActivity: use the activity itself
                if (activity is EyWebViewActivity) activity.inComingUrl.toPageName() ?: "" else mapPageName(normalizeClassName(activity::class.simpleName.orEmpty()))
            }
            // Same "onboarding" fallback as in onFragmentResumed.
            currentSiteSection = sharedPreferencesUtils.getString("ADOBE_SITE_SECTION", null) ?: "onboarding"

            // Track login success vs page view
            wasLoggedIn = loggedIn
            loggedIn = sharedPreferencesUtils.isLoggedIn()
            eventName = if (wasLoggedIn != loggedIn && loggedIn) AdobeEventName.LOGIN_SUCCESS.eventName else AdobeEventName.PAGE_VIEW.eventName

            // Same ignore handling as onFragmentResumed: the previous fields are restored, while
            // the current fields keep the ignored page.
            if (ignoredPageNames.contains(currentPageName.lowercase())) {
                previousPageName = prevPage
                previousSiteSection = prevSection
                return
            }
            if (currentPageName.contains("nav-host") || currentPageName.equals("assurance")) {
                currentPageName = previousPageName ?: ""
                return
            }
            if (previousPageName.orEmpty().isNotEmpty() && previousPageName.equals(currentPageName)) return
            adobeEventTracker.trackPageView(mapOf())
        } catch (e: Exception) {

        }
    }

    /**
     * Takes effect only for activities created after this object is registered with the
     * application. Passing false means child fragment managers are not watched, and
     * onActivityDestroyed does not unregister the callbacks.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        if (activity is FragmentActivity) {
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(
                    this,
                    false,
                )
        }
    }

    /**
     * The activity callbacks other than onActivityCreated and onActivityResumed do nothing.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
