/*
 * A LinearLayout whose overloaded constructors serve both code and XML inflation, and which sets
 * vertical orientation on creation.
 */
package com.ey.resources.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class FormLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    init {
        orientation = VERTICAL
    }

}
