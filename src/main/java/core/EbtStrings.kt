/*
 * Maps the texts of the flow's close-confirmation dialog and the Bluetooth-permission-disabled
 * description onto string resource ids, as compile-time constants.
 */
package core

import com.ixrerex.android.etihad.R

/** String resources of the bag-tag update flow. */
object EbtStrings {
    const val CLOSE_DIALOG_TITLE = R.string.bridavia_close_dialog_title
    const val CLOSE_DIALOG_MESSAGE = R.string.bridavia_close_dialog_message
    /**
     * YES takes the proceed string and NO takes the cancel string.
     */
    const val CLOSE_DIALOG_YES = R.string.bridavia_close_dialog_proceed
    const val CLOSE_DIALOG_NO = R.string.bridavia_close_dialog_cancel
    const val BLUETOOTH_PERMISSION_DISABLED_DESCRIPTION = R.string.bridavia_bluetooth_permission_disabled_description
}
