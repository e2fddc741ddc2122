package base

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixrerex.android.etihad.R
import databinding.ToolbarBinding
import navigation.DestinationProvider

/** Base of the bag-tag screens of the update flow: the shared base plus this flow's toolbar and checks. */
abstract class BaseFragment : zd.BaseFragment() {
    private var toolbar: ToolbarBinding? = null

    fun initToolbar(toolbar: ToolbarBinding, showBackButton: Boolean, showCloseButton: Boolean) {
        this.toolbar = toolbar
        bindToolbar(toolbar.btnBack, toolbar.btnClose, showBackButton, showCloseButton)
    }

    /** [showNextButton] shows the close button, with which the user leaves the flow once done. */
    @JvmOverloads
    fun setupToolbar(toolbar: ToolbarBinding, showNextButton: Boolean = true, showBackButton: Boolean = true) =
        initToolbar(toolbar, showBackButton, showNextButton)

    fun TextView.setTextWithAnimation(text: String) = setStatusText(text)

    /** Hides the toolbar once the result is shown. */
    fun hideAppBar() {
        stopProgressAnimation()
        toolbar?.root?.visibility = android.view.View.GONE
    }

    fun hideLoading() = stopProgressAnimation()

    fun canStartRegistration(): Boolean = isAttachedAndReady()

    fun isActive(): Boolean = isAttachedAndReady()

    /** The fragment is showing, so it may move the navigation graph on. */
    fun canNavigate(): Boolean = isAdded && view != null && !isStateSaved

    fun getDestinationId(provider: DestinationProvider?): Int =
        provider?.destinationId ?: core.NavDestinations.START_DESTINATION

    fun getPermissionChecker(): PermissionChecker = PermissionChecker(requireContext())

    fun showNfcUnsupportedDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.bridavia_nfc_unsupported)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
