package com.ixrerex.android.etihad

import androidx.lifecycle.Observer
import com.ixrerex.android.etihad.freamwork.common.Event

/**
 * An [Observer] of [SharedExtraNavViewModel.navEvents] that hands events of the given type,
 * not yet handled, to the listener
 */
class ExtraNavEventObserver(
    /**
     * NavEvent type that listener interested
     */
    private val type: SharedExtraNavViewModel.NavEventType,
    private val listener: (SharedExtraNavViewModel.NavEvent) -> Unit
) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        // This is an unchecked cast, so a null or non-Event value throws here.
        event as Event<SharedExtraNavViewModel.NavEvent>
        // The type is checked on content before getContentIfNotHandled, so events of other types
        // are left for their own observers.
        event.peekContent().takeIf { it.type == type }
            ?.let {
                event.getContentIfNotHandled()?.let { listener(it) }
            }
    }
}
