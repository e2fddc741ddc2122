package ey.material.components.extensions

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/**
 * The activity this context belongs to, found by unwrapping context wrappers (such as the one
 * Compose's LocalContext may hold). Null when there is none or it is not a FragmentActivity.
 */
fun Context.findActivity(): FragmentActivity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is FragmentActivity) return current
        current = current.baseContext
    }
    return null
}

/** Same as [findActivity]. */
fun Context.getActivity(): FragmentActivity? = findActivity()

/** The activity of this context when it is an AppCompatActivity, else null. */
fun Context.asAppCompatActivity(): AppCompatActivity? = findActivity() as? AppCompatActivity

/** Resolves this context's activity; callers use it to make sure the context is an activity's. */
fun Context.applyContextExtension(): FragmentActivity? = findActivity()

/** The content view of the context's activity, or null outside an activity. */
fun findRootView(context: Context): View? =
    context.findActivity()?.findViewById(android.R.id.content)
