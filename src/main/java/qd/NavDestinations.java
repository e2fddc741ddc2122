/*
 * Gives Java code the navigation host's view id and the destination ids of the bag-tag graph, so
 * screens can navigate by constant.
 */
package qd;

import com.ixrerex.android.etihad.R;

/** The navigation host view and the destinations of the bag-tag navigation graph. */
public final class NavDestinations {
    public static final int nav_host_fragment = R.id.nav_host_fragment;
    public static final int register_fragment = R.id.register_fragment;
    public static final int deregister_fragment = R.id.deregister_fragment;
    public static final int firmware_fragment = R.id.firmware_fragment;
    public static final int image_fragment = R.id.image_fragment;
    /**
     * Destinations named for a denied location permission, disabled location and a denied
     * Bluetooth permission.
     */
    public static final int locationPermissionDenied = R.id.location_permission_disabled_fragment;
    public static final int locationDisabled = R.id.location_disabled_fragment;
    public static final int bluetoothPermissionDenied = R.id.bluetooth_permission_disabled_fragment;
    public static final int permissionsCompleted = R.id.permissions_completed;

    private NavDestinations() {
    }
}
