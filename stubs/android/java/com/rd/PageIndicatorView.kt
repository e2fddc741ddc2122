// Stand-in for com.rd.PageIndicatorView of the pageindicatorview library (not on the class path):
// a plain view. The bindings that take it (login prompt, priority access) only place it.
package com.rd

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
