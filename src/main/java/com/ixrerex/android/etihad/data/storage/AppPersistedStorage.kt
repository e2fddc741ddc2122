/*
 * Exposes app-wide settings and flags as properties, each delegated to SharedPreferencesDelegate
 * with its own key string and a default used before anything is stored. The translation
 * repositories depend on locale and firstEnterDone from here, and the functions at the end are
 * thin accessors over loggedIn, showFirstTimeLogin and locale.
 */
package com.ixrerex.android.etihad.data.storage

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class AppPersistedStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    var lastSearchOriginIata by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.LastSearchOriginIata",
        ""
    )

    var lastSearchDestinationIata by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.LastSearchDestinationIata",
        ""
    )

    /**
     * Defaults to false, so a fresh install reads as logged out through both accessors that return
     * this flag.
     */
    var loggedIn by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.LoggedIn",
        false
    )

    /**
     * Its key carries a TokenStorage prefix, unlike the others, and changing that string would
     * orphan values saved under it. The default "en" is what translate calls turn into
     * Locale("en") when nothing was chosen.
     */
    var locale by SharedPreferencesDelegate(
        sharedPreferences,
        "TokenStorage.KeyLocale",
        "en"
    )

    private var lastDeviceLocale by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.LastDeviceLocale",
        "en"
    )

    /**
     * Gates cacheLocales in every translation repository's init, so while it is false,
     * constructing those repositories preloads nothing.
     */
    var firstEnterDone by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.isFirstEnterDone",
        false
    )

    var languageChange by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.LanguageChange",
        false
    )

    var firstFetchData by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.FetchDataIssue",
        false
    )

    /**
     * Written through setShowLoginPrompt as well as directly, so both paths change the same stored
     * entry.
     */
    var showFirstTimeLogin by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.FirstTimeLogin",
        false
    )

    /** Tag of the main tab to reopen; the reset-PIN screen clears it. */
    var mainNavigationTabTag by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.mainNavigationTabTag",
        ""
    )

    private var navigationState by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.navigationState",
        0
    )

    private var registryDataFetched by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.registryDataFetched",
        false
    )

    var trackedFlightsLastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.trackedFlightsLastModified",
        ""
    )

    var enteredExchangeOrRefundTicket by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.enteredExchangeOrRefundTicket",
        false
    )

    var showFirstEnterManageNotifications by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.showFirstEnterManageNotifications",
        false
    )

    var notificationPreferencesPopupShown by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.notificationPreferencesPopupShown",
        false
    )

    var promptForArabicDone by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.promptForArabicDone",
        false
    )

    var applicationPinCode by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.applicationPinCode",
        ""
    )

    private var appVersionCode by SharedPreferencesDelegate(
        sharedPreferences,
        "AppPersistedStorage.appVersion",
        0
    )

    /** The login prompt is the first-time login screen, so its flag is showFirstTimeLogin. */
    fun setShowLoginPrompt(show: Boolean) { showFirstTimeLogin = show }

    /**
     * Returns the same loggedIn flag as isGuestLoggedIn, so the two cannot disagree.
     */
    fun isLoggedIn() = loggedIn

    /** Logged in means signed in to the Guest loyalty account (guest_logged_in in analytics). */
    fun isGuestLoggedIn() = loggedIn

    /**
     * Returns the stored locale string, or "en" when none was saved.
     */
    fun getUserLanguage() = locale
}
