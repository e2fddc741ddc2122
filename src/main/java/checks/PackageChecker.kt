/*
 * Tells a caller whether a package is installed by asking the application's package manager for
 * it.
 */
package checks

import android.content.pm.PackageManager
import application.BaseApplication

object PackageChecker {
    /** Tells [callback] whether package [packageName] is installed. */
    fun check(packageName: String, callback: (Boolean) -> Unit) {
        // A missing package throws NameNotFoundException, which is read as false.
        val installed = try {
            BaseApplication.context().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        callback(installed)
    }
}
