/*
 * Forwards each click to the given action, and kind 0, 1 or any other value runs the same call.
 */
package com.ey.base

import android.view.View

class ClickActionListener(private val action: (View) -> Unit, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                action(view)
            }
            1 -> {
                action(view)
            }
            else -> {
                action(view)
            }
        }
    }
}
