/*
 * Binds the permissions screen's layout: the toolbar through its own binding and a single button,
 * both found under the view given to bind.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_enable_permissions. */
public class EnablePermissionsBinding extends ViewBindingBase {
    public final ToolbarBinding toolbar;
    public final Button button;

    protected EnablePermissionsBinding(View root) {
        super(root);
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        button = root.findViewById(R.id.button);
    }

    public static EnablePermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, attaching makes inflate return the parent, so the lookups then
        // search the whole parent.
        return bind(inflater.inflate(R.layout.bridavia_enable_permissions, parent, attachToParent));
    }

    public static EnablePermissionsBinding bind(View view) {
        return new EnablePermissionsBinding(view);
    }
}
