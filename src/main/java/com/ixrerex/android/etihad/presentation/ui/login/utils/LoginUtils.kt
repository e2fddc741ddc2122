package com.ixrerex.android.etihad.presentation.ui.login.utils

import android.content.Context
import android.content.Intent
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.login.LoginActivity

/**
 * Starting the sign-in (LoginActivity, which runs the Okta web sign-in) from the screens that
 * offer it. The flow tells LoginActivity where the user came from, and so where to go back to.
 */
object LoginUtils {

    /** Where a sign-in was started from. */
    enum class LoginFlow {
        HOME,
        TRIPS,
        PROFILE,
        SWITCH_TO_PRIORITIZED_SKYWARDS,
    }

    const val EXTRA_LOGIN_FLOW = "login_flow"
    const val EXTRA_COUNTRY_CODE = "country_code"

    /**
     * The intent that opens the sign-in for [flow] (HOME when none is given), carrying the user's
     * country; null without a context. Callers name the flow source, eventType or loginType, and
     * the country countryCode or origin. The web view first shows the site's log-in page (setting
     * LOGIN_URL), whose "log in" link (initiateLogin=true) starts the Okta authorization.
     */
    fun getLoginIntent(
        context: Context?,
        resourceKit: ResourceKit?,
        source: LoginFlow? = null,
        countryCode: String? = null,
        eventType: LoginFlow? = null,
        origin: String? = null,
        loginType: LoginFlow? = null,
    ): Intent? {
        context ?: return null
        val flow = source ?: eventType ?: loginType ?: LoginFlow.HOME
        return Intent(context, LoginActivity::class.java)
            .putExtra(EXTRA_LOGIN_FLOW, flow)
            .putExtra(EXTRA_COUNTRY_CODE, countryCode ?: origin)
            .putExtra("WV_REQ_URL", resourceKit?.getBuildConfigValue("LOGIN_URL"))
    }

    fun createLoginIntent(
        context: Context?,
        resourceKit: ResourceKit?,
        flowType: LoginFlow,
        countryCode: String?,
    ): Intent? = getLoginIntent(context, resourceKit, source = flowType, countryCode = countryCode)
}
