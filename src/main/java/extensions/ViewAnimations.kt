package extensions

import android.view.View

private const val FADE_IN_MILLIS = 300L

/** Shows a view that was just made visible by fading it in from transparent. */
fun View.expand() = animateIn()

/** Fades the view in from transparent over a short animation. */
fun View.animateIn() {
    animate().cancel()
    alpha = 0f
    animate().alpha(1f).setDuration(FADE_IN_MILLIS).start()
}
