/*
 * Binds layout dalrotia_preferences_activity: inflate never lets the inflater attach, adding the
 * root to the parent itself when asked, and bind checks for preferences_container. The root is
 * cast to FrameLayout, so the layout's root must be one.
 */
package q4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixrerex.android.etihad.R;

/** View binding of layout dalrotia_preferences_activity: the container of the preference screens. */
public final class PreferencesActivityBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout preferencesContainer;

    private PreferencesActivityBinding(FrameLayout rootView, FrameLayout preferencesContainer) {
        this.rootView = rootView;
        this.preferencesContainer = preferencesContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PreferencesActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PreferencesActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the result the layout's own root, which bind casts; attaching
        // here would return the parent instead.
        View root = inflater.inflate(R.layout.dalrotia_preferences_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PreferencesActivityBinding bind(View rootView) {
        FrameLayout container = rootView.findViewById(R.id.preferences_container);
        // A layout without preferences_container fails at once, naming the missing id's resource.
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.preferences_container));
        }
        return new PreferencesActivityBinding((FrameLayout) rootView, container);
    }
}
