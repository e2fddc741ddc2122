/*
 * Backs the profile screen by setting up the toolbar, exposing fixed labels and a visibility flag
 * tied to login state, and turning toolbar clicks into navigation events. fetchDetails combines
 * the repository's profile flow with a widgets fetch made once per collection. combine waits until
 * both have emitted, then rebuilds the rows for every new profile value using the latest widgets
 * result. onStart marks loading before collection begins. catch clears loading only when the flow
 * throws, not when a NetResult.Error is emitted.
 */
package com.ixrerex.android.etihad.presentation.screens.profile

import android.view.View
import androidx.databinding.ObservableInt
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.ProfileNavigation
import com.ixrerex.android.etihad.data.repositories.LoyaltyRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.repositories.data.WidgetsRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.TargetingAnalyticsBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * appPersistedStorage and stringProvider are public because the FetchDetails helpers read them
 * through this instance; the remaining dependencies are passed on to the base class.
 */
class ProfileViewModel(
       val appPersistedStorage: AppPersistedStorage,
       val stringProvider: StringProvider,
        val loginRepository: LoyaltyRepository,
        val widgetsRepository: WidgetsRepository,
       loyaltyStorage: LoyaltyStorage,
        tokenRepository: TokenRepository,
        countryProvider:CountryProvider
) : TargetingAnalyticsBaseViewModel<ProfileNavigation>(appPersistedStorage, loyaltyStorage,tokenRepository,countryProvider) {

    /**
     * Starts as GONE and is then set by updateVisibility in init and again on each fetch start or
     * error.
     */
    val visibility = ObservableInt(View.GONE)
    /**
     * These labels are resolved once, when the view model is constructed.
     */
    val registerButtonText : String = stringProvider.getLocaleString(R.string.profile_button_register)
    val loginButtonText : String = stringProvider.getLocaleString(R.string.profile_login_button)
    val welcomeText :String = stringProvider.getLocaleString(R.string.profile_welcome_text)

    init {
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.profile_toolbar_title))

        // Both toolbar actions are shown; the click handlers below only post navigation events and
        // keep no state.
        toolbarHelper.rightActionVisibility.set(View.VISIBLE)
        toolbarHelper.leftActionVisibility.set(View.VISIBLE)

        // Runs during construction, so visibility matches login state before any fetch.
        updateVisibility()
        loadNewNotifications()
    }

    override fun onBackClicked() {
        postNavigation(ProfileNavigation.NAVIGATE_UP)
    }

    override fun onMenuClicked() {
        postNavigation(ProfileNavigation.OPEN_NAV_DRAWER)
    }

    override fun onRightActionClicked() {
        postNavigation(ProfileNavigation.OPEN_NOTIFICATION_CENTER)
    }


    /**
     * VISIBLE only when logged out and GONE when logged in; the combiner reads the same loggedIn
     * flag to decide whether join widgets appear.
     */
    fun updateVisibility(){
        if (appPersistedStorage.loggedIn.not())
            visibility.set(View.VISIBLE)
        else visibility.set(View.GONE)
    }



    /**
     * Returns the same instance as appPersistedStorage.
     */
    val persistedStorage: AppPersistedStorage get() = appPersistedStorage

    /** The loyalty profile (cached, then fetched) with the profile screen's widgets, as list rows. */
    fun fetchDetails() = loginRepository.getProfile()
        .combine(flow { emit(widgetsRepository.fetchWidgets(WidgetsRepository.Tags.PROFILE_SCREEN)) }) { profile, widgets ->
            FetchDetailsCombiner(this).combine(profile, widgets)
        }
        .onStart { FetchDetailsOnStart(this@ProfileViewModel).onStart() }
        .catch { FetchDetailsOnError(this@ProfileViewModel).onError(it) }

    /**
     * The rawValue numbers 1 to 6 are what FetchDetailsCombiner matches against the profile's tier
     * level; any other level gets BASE's image and label there.
     */
    enum class ProfileLevel(val rawValue :Int){
        BASE (1),
        SILVER (2),
        GOLD (3),
        PLATINUM (4),
        EXCLUSIVE (5),
        KHAAS(6)

    }

}
