/*
 * Backs the side menu screen and turns user actions into HamburgerMenuNavigation events posted
 * through the base class. At construction it sets a close-style toolbar with an empty title and
 * picks the login or logout button label from the stored login flag. Social icon clicks map the
 * tapped view's id to a localized URL. Logout runs in viewModelScope and changes local state only
 * after the repository reports success; it then tracks analytics, registers the device again,
 * clears the stored login flag and PIN and the PIN screen flags, and finally posts LOGOUT_SUCCESS.
 */
package com.ixrerex.android.etihad.presentation.screens.hamburgerMenu

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import com.adobe.marketing.mobile.CampaignClassic
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.HamburgerMenuNavigation
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.LoyaltyRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.pin.PinCodeFragment
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.launch

class HamburgerMenuViewModel(
        val stringProvider: StringProvider,
        private val loyaltyRepository: LoyaltyRepository,
        itineraryRepository: ItineraryRepository,
        notificationManager: NotificationManagerCompat,
        private val tokenRepository: TokenRepository,
        private val appPersistedStorage: AppPersistedStorage,
        private val countryProvider: CountryProvider
) :
        BaseViewModel<HamburgerMenuNavigation>() {

    /**
     * Set once in init from the login flag; it does not follow later changes to loggedIn unless
     * reassigned.
     */
    var authButtonText: String

    init {
        toolbarHelper.leftActionType = ToolbarLeftActionType.CLOSE
        toolbarHelper.title.set("")
        // A logged-in user sees the logout label; anyone else sees the login label.
        authButtonText = if (appPersistedStorage.loggedIn) {
            stringProvider.getLocaleString(R.string.menu_button_logout)
        } else {
            stringProvider.getLocaleString(R.string.menu_button_login)
        }
    }

    /** Where the menu reads the login state: the stored login flag. */
    val authManager: AppPersistedStorage get() = appPersistedStorage

    override fun onCloseClicked() {
        postNavigation(HamburgerMenuNavigation(HamburgerMenuNavigation.Direction.NAVIGATE_UP))
    }

    fun onSocialClick(view: View) {
        // Each known icon id maps to its localized URL; any other id gives an empty URL, and the
        // SOCIAL_CLICK event is still posted with it.
        val url = when (view.id) {
            R.id.facebook -> stringProvider.getLocaleString(R.string.external_url_facebook)
            R.id.instagram -> stringProvider.getLocaleString(R.string.external_url_instagram)
            R.id.twitter -> stringProvider.getLocaleString(R.string.external_url_twitter)
            R.id.youtube -> stringProvider.getLocaleString(R.string.external_url_youtube)
            R.id.linked_in -> stringProvider.getLocaleString(R.string.external_url_linked_in)
            else -> ""
        }
        postNavigation(HamburgerMenuNavigation(HamburgerMenuNavigation.Direction.SOCIAL_CLICK, url))
    }

    /**
     * Suspends on the repository logout; when that returns false, nothing is tracked, cleared or
     * posted.
     */
    internal fun logout() {
        viewModelScope.launch {
            if (loyaltyRepository.logout()) {
                AnalyticsTask.Builder().apply {
                    setPageType(AnalyticsTask.PageType.APP)
                    setFlowType(AnalyticsTask.FlowType.PROFILE)
                    setLoggedIn(false)
                }
                        .build()
                        .trackAction(AnalyticsTask.Action.LOGOUT_ACTION)
                // Registers the device again after logout with the current country; the outcome is
                // not awaited.
                CampaignClassic.registerDevice(
                        tokenRepository.getDeviceUuid(),
                        tokenRepository.getFirebaseToken(),
                        mapOf("country" to countryProvider.getCountryCode())
                )
                // Local login state is cleared before LOGOUT_SUCCESS is posted, so whatever
                // handles that event already sees a logged-out app.
                appPersistedStorage.loggedIn = false
                appPersistedStorage.applicationPinCode = ""
                // Clear the PIN screen state kept across instances
                PinCodeFragment.isPinVerified = false
                PinCodeFragment.isPinRequested = false
                postNavigation(HamburgerMenuNavigation(HamburgerMenuNavigation.Direction.LOGOUT_SUCCESS))
            }
        }
    }

    /**
     * Posts LOGIN whatever the current login state is; the post runs inside a coroutine rather
     * than directly in this call.
     */
    fun onLogStateClicked() {
        viewModelScope.launch {
            postNavigation(HamburgerMenuNavigation(HamburgerMenuNavigation.Direction.LOGIN))
        }
    }
}
