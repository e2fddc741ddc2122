/*
 * Wraps a bagtag_fragment_bluetooth_disabled root. The included toolbar becomes a nested
 * ToolbarBinding, and the turn-on button is found once in the constructor. inflate inflates into
 * the given parent, and bind wraps a view that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixrerex.android.etihad.R;

import vd.ViewBindingBase;

/** Binding of layout bagtag_fragment_bluetooth_disabled. */
public class BagtagFragmentBluetoothDisabledBinding extends ViewBindingBase {
    public final ToolbarBinding toolbar;
    public final Button turnOnButton;

    protected BagtagFragmentBluetoothDisabledBinding(View root) {
        super(root);
        // The toolbar's children are reached through this nested binding, not through fields of
        // this class.
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        turnOnButton = root.findViewById(R.id.turn_on_button);
    }

    public static BagtagFragmentBluetoothDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bagtag_fragment_bluetooth_disabled, parent, attachToParent));
    }

    public static BagtagFragmentBluetoothDisabledBinding bind(View view) {
        return new BagtagFragmentBluetoothDisabledBinding(view);
    }
}
