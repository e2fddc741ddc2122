package resources;

import com.ixrerex.android.etihad.R;

/** View ids of the notification centre. */
public final class ResourceIds {
    public static final int notificationDetailContainer = R.id.notification_detail_container;

    private ResourceIds() {
    }
}
