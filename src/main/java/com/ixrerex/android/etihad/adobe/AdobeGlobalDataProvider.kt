package com.ixrerex.android.etihad.adobe

import android.os.Build
import com.ey.adobe.AdobeEventGlobalParams
import com.ey.adobe.AnalyticsDataProvider
import com.ey.adobe.model.AdobeAppDetails
import com.ey.adobe.model.AdobeErrorData
import com.ey.adobe.model.AdobePageData
import com.ey.adobe.model.AdobeUserData
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import dagger.Lazy
import javax.inject.Inject

/**
 * Supplies the data every Adobe event carries: the page the user is on (from the page tracker),
 * who the user is (from the stored login state) and the app details.
 *
 * The page tracker is held behind a Lazy because the page tracker itself owns an event tracker
 * built on this provider; it is read only when an event is sent.
 */
class AdobeGlobalDataProvider @Inject constructor(
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val adobePageTracker: Lazy<AdobePageTracker>,
) : AnalyticsDataProvider {

    fun getPageData(): AdobePageData {
        val pageTracker = adobePageTracker.get()
        return AdobePageData(
            webPageDetailsName = pageTracker.currentPageName,
            pageName = pageTracker.currentPageName,
            siteSection = pageTracker.currentSiteSection,
            previousPageName = pageTracker.previousPageName,
            previousPageType = pageTracker.previousSiteSection,
            flowType = sharedPreferencesUtils.getString("ANALYTICS_FLOW_TYPE", null) ?: "default",
            eventName = pageTracker.eventName,
            language = sharedPreferencesUtils.getLanguage().lowercase(),
            market = sharedPreferencesUtils.getCountry(),
            environment = "app",
            version = APP_VERSION,
        )
    }

    fun getUserData(): AdobeUserData {
        val loggedIn = sharedPreferencesUtils.isLoggedIn()
        return AdobeUserData(
            visitorID = sharedPreferencesUtils.getString("ECID", null).orEmpty(),
            visitType = if (loggedIn) "returning" else "new",
            // The loyalty number and tier are sent only for a logged-in user.
            loyaltyNumber = if (loggedIn) sharedPreferencesUtils.getString("ffp_number", null) else null,
            userType = if (loggedIn) "logged-in" else "non logged-in",
            membershipLevel = if (loggedIn) sharedPreferencesUtils.getString("tier_level", null) else null,
        )
    }

    fun getAppDetails(): AdobeAppDetails = AdobeAppDetails(
        mid = sharedPreferencesUtils.getString("ECID", null),
        os = "Android ${Build.VERSION.RELEASE}",
        userAgent = System.getProperty("http.agent"),
    )

    fun getGlobalParams(): AdobeEventGlobalParams = AdobeEventGlobalParams(
        pageData = getPageData(),
        userData = getUserData(),
        errorData = AdobeErrorData(),
        appDetails = getAppDetails(),
    )

    private companion object {
        const val APP_VERSION = "2.0.27"
    }
}
