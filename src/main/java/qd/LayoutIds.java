/*
 * Gives Java code, as constants named after the resources, the layouts of the four bag-tag
 * activities: register, deregister, firmware and image.
 */
package qd;

import com.ixrerex.android.etihad.R;

/** Layouts of the bag-tag activities. */
public final class LayoutIds {
    public static final int bridavia_activity_register = R.layout.bridavia_activity_register;
    public static final int bridavia_activity_deregister = R.layout.bridavia_activity_deregister;
    public static final int bridavia_activity_firmware = R.layout.bridavia_activity_firmware;
    public static final int bridavia_activity_image = R.layout.bridavia_activity_image;

    private LayoutIds() {
    }
}
