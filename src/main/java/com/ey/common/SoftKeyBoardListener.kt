package com.ey.common

/**
 * Listener slot for soft-keyboard visibility changes of a screen. It holds the callback a screen
 * sets; nothing calls it until a screen wires it to its layout.
 */
class SoftKeyBoardListener {
    var onKeyboardVisibilityChanged: ((isVisible: Boolean) -> Unit)? = null
}
