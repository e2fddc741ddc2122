package he;

import android.app.Activity;

/** Helpers for bag-tag screens that send the user to system settings. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void openAppSettings(Activity activity) {
        util.ActivityUtils.openAppSettings(activity);
    }
}
