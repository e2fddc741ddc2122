/*
 * Gives Java code the bag-tag screens' string resources as constants, under the names the screens
 * use.
 */
package qd;

import com.ixrerex.android.etihad.R;

/** String resources of the bag-tag screens. */
public final class EbtStrings {
    /**
     * The close dialog's title, message and the labels of its proceed and cancel buttons.
     */
    public static final int close_dialog_title = R.string.bridavia_close_dialog_title;
    public static final int close_dialog_message = R.string.bridavia_close_dialog_message;
    public static final int close_dialog_proceed = R.string.bridavia_close_dialog_proceed;
    public static final int close_dialog_cancel = R.string.bridavia_close_dialog_cancel;
    /**
     * Progress texts named like the ImageEbtState values, DEVICE_FOUND through ERROR.
     */
    public static final int DEVICE_FOUND = R.string.bridavia_device_found;
    public static final int CONNECTING = R.string.bridavia_connecting;
    public static final int UPDATING = R.string.bridavia_updating;
    public static final int VERIFYING = R.string.bridavia_verifying;
    public static final int SUCCESS = R.string.bridavia_success;
    public static final int ERROR = R.string.bridavia_error;
    /**
     * CLOSE_REQUESTED and TOAST_MESSAGE both resolve to the same restart message string.
     */
    public static final int CLOSE_REQUESTED = R.string.bridavia_restart_message;
    public static final int TOAST_MESSAGE = R.string.bridavia_restart_message;
    public static final int locationPermissionDisabledDescription = R.string.bridavia_location_permission_disabled_description;

    private EbtStrings() {
    }
}
