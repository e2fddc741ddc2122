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
    val connectionState = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String?>()
    val refreshState = MutableLiveData<Any?>(null)
    val lastError = MutableLiveData<String>()

    fun setActive(isActive: Boolean) {
        active.i(isActive)
    }
}
