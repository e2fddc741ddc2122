package com.adobe.marketing.mobile.services.ui

import com.adobe.marketing.mobile.services.ui.floatingbutton.FloatingButtonEventHandler
import com.adobe.marketing.mobile.services.ui.floatingbutton.FloatingButtonEventListener
import com.adobe.marketing.mobile.services.ui.floatingbutton.FloatingButtonSettings

/**
 * [FloatingButton] is a type of presentation in which the presentation is
 * displayed as a floating button.
 */
class FloatingButton(
    val settings: FloatingButtonSettings,
    override val eventListener: FloatingButtonEventListener
) : Presentation<FloatingButton>(eventListener) {

    /**
     * Reading this before module code assigns it throws UninitializedPropertyAccessException; only
     * code in the same module can set it.
     */
    lateinit var eventHandler: FloatingButtonEventHandler
        internal set
}
