/*
 * Binds the bridavia_location_disabled layout: its single button and a ToolbarBinding built from
 * the nested view with id toolbar.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_location_disabled. */
public class LocationDisabledBinding extends ViewBindingBase {
    public final ToolbarBinding toolbar;
    public final Button button;

    protected LocationDisabledBinding(View root) {
        super(root);
        // Needs a view with id toolbar under the root, because ToolbarBinding searches that view
        // for the back and close buttons.
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        button = root.findViewById(R.id.button);
    }

    public static LocationDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bridavia_location_disabled, parent, attachToParent));
    }

    public static LocationDisabledBinding bind(View view) {
        return new LocationDisabledBinding(view);
    }
}
