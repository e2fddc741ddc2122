package resources;

import com.ixrerex.android.etihad.R;

/** Layouts of the notification centre. */
public final class Layouts {
    public static final int activityNotificationDetail = R.layout.dalrotia_activity_notification_detail;

    private Layouts() {
    }
}
