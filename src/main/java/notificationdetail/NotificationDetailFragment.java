/*
 * newInstance packs an InboxInfo into the fragment's arguments, and onCreateView reads it back
 * after inflating the layout and fills the three text views from it. With no arguments or a null
 * message, the views keep the layout's own text.
 */
package notificationdetail;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrerex.android.etihad.R;

import inbox.InboxInfo;

/** Shows one message of the notification centre: title, text and when it arrived. */
public final class NotificationDetailFragment extends Fragment {
    /**
     * The key under which newInstance stores the message and onCreateView reads it back. Both
     * sides must use the same key.
     */
    private static final String ARG_INBOX_INFO = "inbox_info";

    /**
     * The single instance through which callers reach newInstance.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The fragment for [inboxInfo]; with null it shows an empty message. */
        public NotificationDetailFragment newInstance(InboxInfo inboxInfo) {
            NotificationDetailFragment fragment = new NotificationDetailFragment();
            Bundle args = new Bundle();
            // Stored even when null, so getParcelable later returns null and no view is filled.
            args.putParcelable(ARG_INBOX_INFO, inboxInfo);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dalrotia_fragment_notification_detail, container, false);
        InboxInfo info = getArguments() == null ? null : (InboxInfo) getArguments().getParcelable(ARG_INBOX_INFO);
        TextView title = root.findViewById(R.id.notification_title);
        TextView message = root.findViewById(R.id.notification_message);
        TextView date = root.findViewById(R.id.notification_date);
        if (info != null) {
            title.setText(info.getTitle());
            message.setText(info.getMessage());
            // receivedAt is boxed to a Long, which java.text.DateFormat.format reads as epoch
            // milliseconds and shows in the device's medium date style.
            date.setText(DateFormat.getMediumDateFormat(requireContext()).format(info.getReceivedAt()));
        }
        return root;
    }
}
