package he

import android.view.View
import extensions.animateIn

object ViewExtensions {
    /** Fades a view that was just made visible in. */
    fun fadeIn(view: View) = view.animateIn()
}

/** Replays the fade-in of a view that was just made visible. */
fun View.refresh() = animateIn()
