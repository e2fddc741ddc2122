/*
 * Reports whether the app holds the Bluetooth connect and scan runtime permissions, asking
 * ContextCompat about each permission separately.
 */
package base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Checks of the Bluetooth runtime permissions (Android 12 and later). */
class PermissionChecker(private val context: Context) {
    fun checkBluetoothPermission(): Boolean = granted(Manifest.permission.BLUETOOTH_CONNECT)

    fun checkBluetoothScanPermission(): Boolean = granted(Manifest.permission.BLUETOOTH_SCAN)

    /**
     * True only for PERMISSION_GRANTED; a denied permission yields false.
     */
    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
