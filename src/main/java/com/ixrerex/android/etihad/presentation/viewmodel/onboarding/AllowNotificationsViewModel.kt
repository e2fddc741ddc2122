/*
 * Stores the user's onboarding notification choice in shared preferences and reports through
 * LiveData that the choice was handled.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.presentation.viewmodel.common.EyCommonViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AllowNotificationsViewModel @Inject constructor(
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    eventTracker: AdobeEventTracker
) : EyCommonViewModel(eventTracker) {

    /**
     * Written only by setNotificationPreference; screens observe it through notificationAllowed, a
     * read-only view of the same object.
     */
    private val mutableNotificationAllowed = MutableLiveData<Boolean>()
    val notificationAllowed: LiveData<Boolean> = mutableNotificationAllowed

    /**
     * Assigning LiveData.value must happen on the main thread, so callers must invoke this from
     * it.
     */
    fun setNotificationPreference(isAllowed: Boolean) {
        launchSafely {
            // Stored under a fixed key, so any later reader must use the same string.
            sharedPreferencesUtils.putBoolean("IS_NOTIFICATIONS_ALLOWED", isAllowed)
        }
        // Signal completion right away; the preference is stored in the background.
        mutableNotificationAllowed.value = true
    }
}
