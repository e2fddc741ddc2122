package com.ey.network

import androidx.lifecycle.MutableLiveData

object AppStateManager {
    /**
     * Starts holding null, so observers get an immediate null. The other fields hold no value
     * until first set.
     */
    val appStatus = MutableLiveData<Any?>(null)
    val active = MutableLiveData<Boolean>()
    val sessionExpired = MutableLiveData<Boolean>()

    init {
        MutableLiveData<Any?>()
    }

    val networkAvailable = MutableLiveData<Boolean>()
    val connectionState = MutableLiveData<Boolean>()
    // errorMessage and lastError carry flags: the web view posts true to ask for a trip refresh,
    // the logout action posts true to trigger the logout call (the home screen resets it).
    val errorMessage = MutableLiveData<Boolean>()
    val refreshState = MutableLiveData<Any?>(null)
    val lastError = MutableLiveData<Boolean>()

    /** True while the signed-in session is active; set to true again after a forced logout. */
    val isActive = MutableLiveData<Boolean>()

    /** True once the member has been logged out, for example after the session expired. */
    val isLoggedOutLiveData = MutableLiveData<Boolean>()

    fun setActive(isActive: Boolean) {
        active.postValue(isActive)
    }

    /** Records whether the session ended with a logout. */
    fun updateSessionState(isLoggedOut: Boolean) {
        isLoggedOutLiveData.postValue(isLoggedOut)
    }
}
