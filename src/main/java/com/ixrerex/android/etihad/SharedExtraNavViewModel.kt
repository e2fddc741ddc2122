/*
 * Lets screens send navigation requests through one LiveData. postNavEvent wraps each NavEvent in
 * an Event, so an observer filtering by type consumes it once.
 */
package com.ixrerex.android.etihad

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.data.navigation.EmptyNavigation
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel

class SharedExtraNavViewModel : BaseViewModel<EmptyNavigation>() {

    enum class NavEventType {
        LOGIN,

        TRIP_DETAILS
    }

    data class NavEvent(
        val type: NavEventType,
        val bundle: Bundle? = null
    )

    val navEvents: MutableLiveData<Event<NavEvent>> = MutableLiveData()

    /**
     * This assigns value, so it must run on the main thread.
     */
    fun postNavEvent(event: NavEvent) {
        navEvents.value = Event(event)
    }

    companion object
}
