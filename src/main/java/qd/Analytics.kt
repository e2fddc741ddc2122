package qd

import yd.ActionEvent
import yd.ButtonEvent
import yd.ImageEbtStartAction

/**
 * Event sink of the bag-tag framework, supplied by the host app through [FrameworkHolder]. The
 * screens log three kinds of events: a screen start, a button press and a flow action.
 */
interface Analytics {
    fun logStart(action: ImageEbtStartAction, params: Map<String, String>? = null)

    fun logButton(event: ButtonEvent, params: Map<String, String>? = null)

    fun logAction(event: ActionEvent, params: Map<String, String>? = null)

    fun logEvent(event: ButtonEvent, params: Map<String, String>? = null) = logButton(event, params)

    fun trackStart(action: ImageEbtStartAction) = logStart(action)

    fun startAction(action: ImageEbtStartAction) = logStart(action)

    fun trackButton(event: ButtonEvent) = logButton(event)

    fun trackActionEvent(event: ActionEvent) = logAction(event)

    fun trackAction(event: ActionEvent) = logAction(event)
}
