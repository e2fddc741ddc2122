package icons

import android.content.Context
import android.content.res.Resources

class IconProvider(private val context: Context) {
    /** [resId] when the app has that drawable, else the app's own icon. */
    fun getIcon(resId: Int): Int = try {
        context.resources.getResourceName(resId)
        resId
    } catch (e: Resources.NotFoundException) {
        context.applicationInfo.icon
    }
}
