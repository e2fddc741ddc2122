package core

import analytics.ActionEvent
import analytics.ButtonEvent
import analytics.ImageEbtStartAction

/**
 * Event sink of the bag-tag update flow, supplied by the host app through [FrameworkHolder]: a
 * screen start, a button press or a flow action, each with optional parameters.
 */
interface Analytics {
    fun trackImageStartEvent(action: ImageEbtStartAction, params: Map<String, String>? = null)

    fun trackButtonEvent(event: ButtonEvent, params: Map<String, String>? = null)

    fun trackActionEvent(event: ActionEvent, params: Map<String, String>? = null)

    fun trackScreen(action: ImageEbtStartAction) = trackImageStartEvent(action)

    fun trackStart(action: ImageEbtStartAction) = trackImageStartEvent(action)

    fun trackButton(event: ButtonEvent) = trackButtonEvent(event)

    fun trackAction(event: ActionEvent) = trackActionEvent(event)

    fun trackEvent(event: ActionEvent) = trackActionEvent(event)
}
