package v9

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

/** A request to show screen [screen] of section [section] from [origin], with [arguments]. */
class ScreenRequest(
    val section: String,
    val screen: String,
    val origin: WeakReference<out Activity>,
    val arguments: Bundle?
)
