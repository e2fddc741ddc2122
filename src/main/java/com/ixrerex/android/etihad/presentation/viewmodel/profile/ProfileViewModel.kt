/*
 * Holds the state for a profile screen as Compose text states, StateFlows and LiveData, and fills
 * it from several sources. On construction it loads text labels into viewState in a coroutine,
 * reads login status from shared preferences, and loads a locally stored profile when the user is
 * logged in. It then observes AppStateManager.active and calls refreshProfile each time that value
 * turns true, and it stops observing in onCleared. The label load and the login checks share
 * viewState, and both write it through update with copy, so neither overwrites the other's field.
 * Profile refreshes, pass generation and account saves each run through launchSafely, and
 * saveResource is moved to Loading before a save is queued.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.settings.profile.ProfileResponse
import com.ey.model.profile.SaveAccountInfoRequest
import com.ey.network.AppStateManager
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.EyCommonViewModel
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import com.ixrerex.android.etihad.presentation.ui.profile.ProfileViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val resourceKit: ResourceKit,
    val profileRepository: ProfileRepository,
    val sharedPreferencesUtils: SharedPreferencesUtils,
    val publicCacheRepository: PublicCacheRepository,
    adobePageTracker: AdobePageTracker,
    tracker: AdobeEventTracker
) : EyCommonViewModel(tracker, adobePageTracker) {
    /**
     * These Compose states all start as empty strings. Any writer assigns .value, which makes
     * composables that read the state recompose.
     */
    val greetingText = mutableStateOf("")
    val tierNameText = mutableStateOf("")
    val tierReachText = mutableStateOf("")
    val tierRetainStateText = mutableStateOf("")
    val tierStatusText = mutableStateOf("")
    val milesText = mutableStateOf("")
    val goldReachText = mutableStateOf("")
    val emeraldText = mutableStateOf("")
    val flyingTierText = mutableStateOf("")
    val tierRetainText = mutableStateOf("")
    val tierMilesText = mutableStateOf("")
    val totalSpendText = mutableStateOf("")
    val tierProgressText = mutableStateOf("")
    val milesDateText = mutableStateOf("")
    val lastUpdatedText = mutableStateOf("")
    val expiryText = mutableStateOf("")
    /**
     * Starts false, so benefit content stays hidden until something sets it to true.
     */
    val showBenefits = mutableStateOf(false)
    /**
     * Both fields start as null until init fills them: isLoggedIn synchronously, and textsResource
     * once fetchLabels finishes.
     */
    private val mutableViewState = MutableStateFlow(
        ProfileViewState(
            isLoggedIn = null,
            textsResource = null
        )
    )
    /**
     * asStateFlow gives a read-only view of the same flow, so collectors see every update made
     * through mutableViewState but cannot write to it.
     */
    val viewState = mutableViewState.asStateFlow()
    /**
     * Unlike mutableViewState and mutableLoading, the mutable flows in this group are public and
     * can be written from outside. The alias next to each one is the same object, only typed as
     * StateFlow.
     */
    val mutableLoggedIn = MutableStateFlow(false)
    val loggedIn: StateFlow<Boolean> = mutableLoggedIn
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading
    /**
     * Starts true. firstLoad is the same MutableLiveData under a second name, and its inferred
     * type stays mutable.
     */
    val firstLoadLiveData = MutableLiveData(true)
    val firstLoad = firstLoadLiveData
    val mutableLogoutDialog = MutableStateFlow(false)
    val logoutDialog: StateFlow<Boolean> = mutableLogoutDialog
    /**
     * Starts as Loading, so a screen collecting profileResource shows a loading state before any
     * profile has been fetched.
     */
    val mutableProfileResource = MutableStateFlow<Resource<ProfileResponse>>(Resource.Loading())
    val profileResource = mutableProfileResource.asStateFlow()
    /**
     * Starts as Bronze rather than empty, so a tier name is available before any profile data is
     * applied.
     */
    val mutableTierName = MutableStateFlow("Bronze")
    val tierName: StateFlow<String> = mutableTierName
    val mutableExpiry = MutableStateFlow("")
    val expiry: StateFlow<String> = mutableExpiry
    /**
     * Reset is the idle value, and saveAccountInfo moves it to Loading before each save.
     */
    val mutableSaveResource = MutableStateFlow<Resource<Any?>>(Resource.Reset())
    val saveResource: StateFlow<Resource<Any?>> = mutableSaveResource
    val expiryVisible = mutableStateOf(false)
    val snackbarLiveData = MutableLiveData<String>()
    val snackbarMessage: LiveData<String> = snackbarLiveData
    val errorLiveData = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorLiveData

    /**
     * viewModelScope launches on the main dispatcher, so fetchLabels starts at once and the login
     * check below may run before or after the labels land. The two are independent: labels fill
     * textsResource, login fills isLoggedIn.
     */
    init {
        viewModelScope.launch {
            fetchLabels(resourceKit)
        }
        // update applies copy to the current value atomically, so if fetchLabels has already
        // stored textsResource, that value is kept and only isLoggedIn changes.
        mutableViewState.update {
            it.copy(
                isLoggedIn = sharedPreferencesUtils.isLoggedIn()
            )
        }
        // Preferences are read again here instead of from the state just set. A guest never
        // triggers the local load from init, and refreshProfile does not call it either.
        if (sharedPreferencesUtils.isLoggedIn()) {
            loadLocalProfile()
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so these
     * fields and activeObserver are assigned only after the first init block has finished.
     */
    val mutableSaving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = mutableSaving

    /**
     * Only a true value triggers a refresh, with pullToRefresh left at its default of false. False
     * values are ignored.
     */
    private val activeObserver = Observer<Boolean> { isActive ->
        if (isActive) {
            refreshProfile()
        }
    }

    /**
     * This block must stay below activeObserver, or the field would still be null when it is
     * registered. observeForever also delivers the current value at once if active already holds
     * one, so a true value calls refreshProfile during construction.
     */
    init {
        // Reload the profile whenever the app becomes active again
        AppStateManager.active.observeForever(activeObserver)
    }

    /**
     * observeForever ties the observer to no lifecycle. Without this removal, the observer would
     * keep a reference to this ViewModel after it is cleared and would still call refreshProfile
     * on later activations.
     */
    override fun onCleared() {
        AppStateManager.active.removeObserver(activeObserver)
        super.onCleared()
    }

    /**
     * Login status is re-read from preferences on every refresh, so a login or logout that
     * happened after construction shows in viewState before the profile call runs. pullToRefresh
     * is passed unchanged to callProfileApi.
     */
    fun refreshProfile(pullToRefresh: Boolean = false) {
        mutableViewState.update {
            it.copy(
                isLoggedIn = sharedPreferencesUtils.isLoggedIn()
            )
        }
        launchSafely {
            callProfileApi(pullToRefresh = pullToRefresh)
        }
    }

    /**
     * Builds the label table from key and label pairs, and a missing label becomes an empty
     * string, so the map never holds null. When a key repeats, as tierStatus, retainingEmerald,
     * logout, cancel and do_you_want_to_logout do, toMap keeps the last pair. Each repeat reads
     * the same label, so the result equals a single entry. Some map keys differ from the label
     * they read; for example, your_profile reads profile.
     */
    suspend fun fetchLabels(resourceKit: ResourceKit) {
        val map = listOf(
            "profile_greeting_hi" to (resourceKit.getLabel("profile_greeting_hi") ?: ""),
            "profileTierReach" to (resourceKit.getLabel("profile_tier_reach") ?: ""),
            "profileTierRetain" to (resourceKit.getLabel("profile_tier_retain") ?: ""),
            "tierStatus" to (resourceKit.getLabel("profile_tier_status") ?: ""),
            "profileMiles" to (resourceKit.getLabel("profile_miles") ?: ""),
            "reachGold" to (resourceKit.getLabel("profile_tier_retain") ?: ""),
            "total" to (resourceKit.getLabel("total") ?: ""),
            "profileTierFromFlying" to (resourceKit.getLabel("profile_tier_from_flying") ?: ""),
            "profileTierMilesDetailsDates" to (resourceKit.getLabel("profile_tier_miles_details_dates")
                ?: ""),
            "profileTierMoreToReach" to (resourceKit.getLabel("profile_tier_more_to_reach")
                ?: ""),
            "profileTierMoreToRetain" to (resourceKit.getLabel("profile_tier_more_to_retain")
                ?: ""),
            "tierStatus" to (resourceKit.getLabel("profile_tier_status") ?: ""),
            "myBenefitsTitle" to (resourceKit.getLabel("profile_my_benefits_title") ?: ""),
            "myBenefitsSubtitle" to (resourceKit.getLabel("profile_my_benefits_subtitle") ?: ""),
            "generic_error" to (resourceKit.getLabel("generic_error") ?: ""),
            "your_profile" to (resourceKit.getLabel("profile") ?: ""),
            "profile_miles" to (resourceKit.getLabel("profile_miles") ?: ""),
            "totalSpend" to (resourceKit.getLabel("total_spend") ?: ""),
            "retainingEmerald" to (resourceKit.getLabel("retaining_emerald") ?: ""),
            "your_miles" to (resourceKit.getLabel("miles") ?: ""),
            "profile_guest_miles_title" to (resourceKit.getLabel("profile_guest_miles_title") ?: ""),
            "book_a_flight_title" to (resourceKit.getLabel("book_a_flight_title") ?: ""),
            "book_a_flight_description" to (resourceKit.getLabel("book_a_flight_description")
                ?: ""),
            "transfer_miles_title" to (resourceKit.getLabel("transfer_miles_title") ?: ""),
            "transfer_miles_description" to (resourceKit.getLabel("transfer_miles_description")
                ?: ""),
            "buy_miles" to (resourceKit.getLabel("buy_miles") ?: ""),
            "buy_miles_subtitle" to (resourceKit.getLabel("buy_miles_subtitle") ?: ""),
            "boost_miles_title" to (resourceKit.getLabel("boost_miles_title") ?: ""),
            "boost_miles_description" to (resourceKit.getLabel("boost_miles_description") ?: ""),
            "convert_miles_title" to (resourceKit.getLabel("convert_miles_title") ?: ""),
            "convert_miles_description" to (resourceKit.getLabel("convert_miles_description")
                ?: ""),
            "family_account_title" to (resourceKit.getLabel("family_account_title") ?: ""),
            "family_account_description" to (resourceKit.getLabel("family_account_description")
                ?: ""),
            "reward_shop_title" to (resourceKit.getLabel("reward_shop_title") ?: ""),
            "reward_shop_description" to (resourceKit.getLabel("reward_shop_description") ?: ""),
            "your_transactions" to (resourceKit.getLabel("your_transactions") ?: ""),
            "profile_miles_transactions_subtitle" to (resourceKit.getLabel("profile_miles_transactions_subtitle")
                ?: ""),
            "profile_miles_claim_title" to (resourceKit.getLabel("profile_miles_claim_title")
                ?: ""),
            "profile_miles_claim_subtitle" to (resourceKit.getLabel("profile_miles_claim_subtitle")
                ?: ""),
            "more" to (resourceKit.getLabel("more") ?: ""),
            "retainingEmerald" to (resourceKit.getLabel("retaining_emerald") ?: ""),
            "do_you_want_to_logout" to (resourceKit.getLabel("do_you_want_to_logout") ?: ""),
            "logout" to (resourceKit.getLabel("logout") ?: ""),
            "cancel" to (resourceKit.getLabel("cancel") ?: ""),
            "tx_ok" to (resourceKit.getLabel("tx_ok") ?: ""),
            "profile_api_error_title" to (resourceKit.getLabel("profile_api_error_title")
                ?: ""),
            "profile_api_error_message" to (resourceKit.getLabel("profile_api_error_message")
                ?: ""),
            "profile_my_details" to (resourceKit.getLabel("profile_my_details_title") ?: ""),
            "profile_my_details_sub_text" to (resourceKit.getLabel("profile_my_details_subtitle")
                ?: ""),
            "targetReached" to (resourceKit.getLabel("target_reached") ?: ""),
            "targetReachedSnackbarText" to (resourceKit.getLabel("target_reached_snackbar_message")
                ?: ""),
            "hi_with_comma" to (resourceKit.getLabel("hi_with_comma") ?: ""),
            "his_highness" to (resourceKit.getLabel("his_highness") ?: ""),
            "his_excellency" to (resourceKit.getLabel("his_excellency") ?: ""),
            "his_royal_highness" to (resourceKit.getLabel("his_royal_highness") ?: ""),
            "her_highness" to (resourceKit.getLabel("her_highness") ?: ""),
            "her_excellency" to (resourceKit.getLabel("her_excellency") ?: ""),
            "her_royal_highness" to (resourceKit.getLabel("her_royal_highness") ?: ""),
            "sheikh" to (resourceKit.getLabel("sheikh") ?: ""),
            "sheikha" to (resourceKit.getLabel("sheikha") ?: ""),
            "yourActivity" to (resourceKit.getLabel("your_activity") ?: ""),
            "profileTierMoreToRetainEmerald" to (resourceKit.getLabel("profile_tier_more_to_retain_emerald")
                ?: ""),
            "profileTierMoreToReachEmerald" to (resourceKit.getLabel("profile_tier_more_to_reach_emerald")
                ?: ""),
            "lastUpdated" to (resourceKit.getLabel("lastUpdated") ?: ""),
            "justNow" to (resourceKit.getLabel("just_now") ?: ""),
            "minAgo" to (resourceKit.getLabel("min_ago") ?: ""),
            "no_miles_to_display" to (resourceKit.getLabel("no_miles_to_display") ?: ""),
            "miles_will_expire_on" to (resourceKit.getLabel("miles_will_expire_on") ?: ""),
            "do_you_want_to_logout" to (resourceKit.getLabel("do_you_want_to_logout") ?: ""),
            "logout" to (resourceKit.getLabel("logout") ?: ""),
            "cancel" to (resourceKit.getLabel("cancel") ?: ""),
            "create_account" to (resourceKit.getLabel("create_account") ?: ""),
            "login" to (resourceKit.getLabel("login") ?: ""),
            "profile_non_logged_in_title" to (resourceKit.getLabel("profile_non_logged_in_title") ?: ""),
            "profile_non_logged_in_subtitle" to (resourceKit.getLabel("profile_non_logged_in_subtitle") ?: ""),

            "profile_tier_silver" to (resourceKit.getLabel("profile_tier_silver") ?: ""),
            "profile_tier_emerald" to (resourceKit.getLabel("profile_tier_emerald") ?: ""),
            "profile_tier_gold" to (resourceKit.getLabel("profile_tier_gold") ?: ""),
            "profile_tier_platinum" to (resourceKit.getLabel("profile_tier_platinum") ?: ""),
            "profile_tier_bronze" to (resourceKit.getLabel("profile_tier_bronze") ?: ""),
            "profile_tier_exclusive" to (resourceKit.getLabel("profile_tier_exclusive") ?: ""),
            "tier_expires_on" to (resourceKit.getLabel("tier_expires_on") ?: "")
        ).toMap()

        // The whole map replaces textsResource in one step, so the UI sees either no labels or the
        // full set. update keeps any isLoggedIn already written by init or refreshProfile.
        mutableViewState.update { it.copy(textsResource = map) }
    }

    /**
     * Runs fetchProfileDataLocal in viewModelScope, so the work is cancelled along with the
     * ViewModel. Unlike refreshProfile, it does not go through launchSafely.
     */
    fun loadLocalProfile() {
        viewModelScope.launch {
            fetchProfileDataLocal()
        }
    }

    /**
     * The context and callback go unchanged to the suspending generatePass overload. The ffp comes
     * from the profileResource value at the moment the coroutine runs, not when this method is
     * called.
     */
    fun generatePass(context: Context, onPassGenerated: (ResponseBody?) -> Unit) {
        launchSafely {
            // Each step of the chain is null-safe, so ffp reaches generatePass as null when
            // the profile has not loaded or holds no ffp.
            generatePass(profileResource.value?.data?.data?.profile?.ffp, onPassGenerated, context)
        }
    }

    /**
     * Each of these returns the current value once. When called inside a composable, Compose still
     * tracks the read, so that composable recomposes when the state changes.
     */
    fun getGoldReachText() = goldReachText.value
    fun getTierRetainText() = tierRetainText.value
    fun getTierMilesText() = tierMilesText.value
    fun getTotalSpendText() = totalSpendText.value
    fun getEmeraldText() = emeraldText.value

    /**
     * Sets the save state to loading and saves the account info.
     */
    fun saveAccountInfo(token: String, body: SaveAccountInfoRequest) {
        // Loading is published before the request is queued, so observers leave the initial Reset
        // state even if the launch defers the call.
        mutableSaveResource.value = Resource.Loading()
        // The token is passed by name to saveAccountInfoCall, which runs inside launchSafely in
        // the same way as the profile refresh.
        launchSafely {
            saveAccountInfoCall(body, token = token)
        }
    }
}
