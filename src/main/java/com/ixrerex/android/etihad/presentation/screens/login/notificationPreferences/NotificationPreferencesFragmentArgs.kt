/*
 * Holds the screen's navigation arguments, three consent flags and a bottom navigation flag, and
 * rebuilds them from a Bundle. fromBundle checks each key with containsKey, uses the stored
 * Boolean when the key is present and otherwise falls back to the same default the constructor
 * declares.
 */
package com.ixrerex.android.etihad.presentation.screens.login.notificationPreferences

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationPreferencesFragmentArgs(
    val consentNews: Boolean = false,
    val consentResearch: Boolean = false,
    val consentProducts: Boolean = false,
    val hideBottomNav: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationPreferencesFragmentArgs {
            // The class loader is set on the bundle before any key is read.
            bundle.classLoader = NotificationPreferencesFragmentArgs::class.java.classLoader
            val __consentNews : Boolean
            if (bundle.containsKey("consentNews")) {
                __consentNews = bundle.getBoolean("consentNews")
            } else {
                __consentNews = false
            }
            val __consentResearch : Boolean
            if (bundle.containsKey("consentResearch")) {
                __consentResearch = bundle.getBoolean("consentResearch")
            } else {
                __consentResearch = false
            }
            val __consentProducts : Boolean
            if (bundle.containsKey("consentProducts")) {
                __consentProducts = bundle.getBoolean("consentProducts")
            } else {
                __consentProducts = false
            }
            // Here the presence check matters because a missing key yields true rather than false.
            // An empty bundle therefore gives consents false, false, false and hideBottomNav true.
            val __hideBottomNav : Boolean
            if (bundle.containsKey("hideBottomNav")) {
                __hideBottomNav = bundle.getBoolean("hideBottomNav")
            } else {
                __hideBottomNav = true
            }
            return NotificationPreferencesFragmentArgs(__consentNews, __consentResearch,
                    __consentProducts, __hideBottomNav)
        }
    }
}
