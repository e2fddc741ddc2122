package com.ixrerex.android.etihad.presentation.ui.notifications

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A global event bus for handling notification-related events.
 */
object NotificationEventBus {
    /**
     * This flow has no replay and no buffer, so emit suspends until every subscriber has taken the
     * value, and an event emitted while nobody collects is lost.
     */
    val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()
}
