package zd

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import qd.DestinationProvider
import qd.NavDestinations
import vd.ToolbarBinding

/**
 * Base of the bag-tag screens: toolbar set-up, the animated status text, the permission and
 * location checks and the ways out to system settings.
 */
abstract class BaseFragment : Fragment() {
    private var statusText: TextView? = null

    /** Shows the close button (asks the host activity to confirm closing) and the back button (navigates up). */
    @JvmOverloads
    fun setupToolbar(toolbar: ToolbarBinding, canClose: Boolean = true, canGoBack: Boolean = true) {
        bindToolbar(toolbar.btnBack, toolbar.btnClose, canGoBack, canClose)
    }

    protected fun bindToolbar(back: View, close: View, showBack: Boolean, showClose: Boolean) {
        back.visibility = if (showBack) View.VISIBLE else View.GONE
        close.visibility = if (showClose) View.VISIBLE else View.GONE
        back.setOnClickListener { if (!findNavController().navigateUp()) requireActivity().finish() }
        close.setOnClickListener {
            when (val host = activity) {
                is xd.NavigationHost -> host.showCloseDialog()
                is navigation.NavigationHost -> host.showCloseDialog()
                else -> host?.finish()
            }
        }
    }

    /** Replaces the status text with a short fade, so each step of the session is noticed. */
    fun TextView.setStatusText(text: String) {
        stopProgressAnimation()
        statusText = this
        this.text = text
        alpha = 0f
        animate().alpha(1f).setDuration(STATUS_FADE_MILLIS).start()
    }

    fun showProgressText(view: TextView, text: String) = view.setStatusText(text)

    /** Ends a running status-text fade and leaves the text fully shown. */
    fun stopProgressAnimation() {
        statusText?.let {
            it.animate().cancel()
            it.alpha = 1f
        }
        statusText = null
    }

    fun resetViews() = stopProgressAnimation()

    /** The fragment is attached to its activity, so results from the shared view model may be acted on. */
    fun isAttachedAndReady(): Boolean = isAdded && activity != null && !isRemoving

    fun isReadyForResult(): Boolean = isAttachedAndReady()

    fun openNfcSettings() {
        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    fun activateNfc() = openNfcSettings()

    fun getPermissionState(): PermissionState {
        val context = requireContext()
        val location = granted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val bluetooth = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            (granted(context, Manifest.permission.BLUETOOTH_SCAN) && granted(context, Manifest.permission.BLUETOOTH_CONNECT))
        return PermissionState(location, bluetooth)
    }

    fun isLocationEnabled(): Boolean {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun getLocationState(): LocationState = LocationState(isLocationEnabled())

    /** Where a flow goes once its permissions are in place: the host's choice, else the flow's own screen. */
    fun getNextDestination(provider: DestinationProvider?): Int =
        provider?.destinationId ?: NavDestinations.permissionsCompleted

    protected fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val STATUS_FADE_MILLIS = 250L
    }
}
