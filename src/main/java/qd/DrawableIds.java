/*
 * Gives Java code the bag-tag screens' result drawables as constants.
 */
package qd;

import com.ixrerex.android.etihad.R;

/** Drawable resources of the bag-tag screens. */
public final class DrawableIds {
    public static final int SUCCESS_ICON = R.drawable.bridavia_result_success;
    public static final int ERROR_ICON = R.drawable.bridavia_result_error;
    /**
     * RESULT_SUCCESS and RESULT_ERROR equal SUCCESS_ICON and ERROR_ICON.
     */
    public static final int RESULT_SUCCESS = R.drawable.bridavia_result_success;
    public static final int RESULT_ERROR = R.drawable.bridavia_result_error;

    private DrawableIds() {
    }
}
