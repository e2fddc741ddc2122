/*
 * Binds the bridavia_location_permission_disabled layout: a description text, a button and a
 * ToolbarBinding over the nested toolbar view. inflate builds the tree and bind does the lookups.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_location_permission_disabled. */
public class LocationPermissionDisabledBinding extends ViewBindingBase {
    public final ToolbarBinding toolbar;
    public final TextView description;
    public final Button button;

    protected LocationPermissionDisabledBinding(View root) {
        super(root);
        // The nested toolbar view must exist, since ToolbarBinding looks up its buttons inside it.
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        description = root.findViewById(R.id.description);
        button = root.findViewById(R.id.button);
    }

    public static LocationPermissionDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the tree to parent; false only uses parent for the root's
        // LayoutParams.
        return bind(inflater.inflate(R.layout.bridavia_location_permission_disabled, parent, attachToParent));
    }

    public static LocationPermissionDisabledBinding bind(View view) {
        return new LocationPermissionDisabledBinding(view);
    }
}
