/*
 * Wraps a bagtag_fragment_bluetooth_permission_disabled root. The toolbar is bound as a nested
 * ToolbarBinding, and the description label and the open-settings button are found once in the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrerex.android.etihad.R;

import vd.ViewBindingBase;

/** Binding of layout bagtag_fragment_bluetooth_permission_disabled. */
public class BagtagFragmentBluetoothPermissionDisabledBinding extends ViewBindingBase {
    public final ToolbarBinding toolbar;
    public final TextView labelBluetoothPermissionDisabledDescription;
    public final Button openSettingsButton;

    protected BagtagFragmentBluetoothPermissionDisabledBinding(View root) {
        super(root);
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        labelBluetoothPermissionDisabledDescription = root.findViewById(R.id.label_bluetooth_permission_disabled_description);
        openSettingsButton = root.findViewById(R.id.open_settings_button);
    }

    /**
     * When attachToParent is true, LayoutInflater adds the view to parent and returns parent, so
     * bind then wraps parent. The lookups still work because findViewById searches the
     * descendants.
     */
    public static BagtagFragmentBluetoothPermissionDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bagtag_fragment_bluetooth_permission_disabled, parent, attachToParent));
    }

    /**
     * Wraps a view without inflating or attaching it.
     */
    public static BagtagFragmentBluetoothPermissionDisabledBinding bind(View view) {
        return new BagtagFragmentBluetoothPermissionDisabledBinding(view);
    }
}
