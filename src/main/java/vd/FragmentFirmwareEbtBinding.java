/*
 * Binds the fragment_firmware_ebt layout on top of the EbtProgressBinding lookups, adding a nested
 * toolbar binding and the update status image.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrerex.android.etihad.R;

import vd.EbtProgressBinding;

/** Binding of layout fragment_firmware_ebt. */
public class FragmentFirmwareEbtBinding extends EbtProgressBinding {
    public final ToolbarBinding toolbar;
    public final ImageView ivUpdateStatus;

    protected FragmentFirmwareEbtBinding(View root) {
        super(root);
        // The root must hold a view with id toolbar. Otherwise findViewById gives null and
        // ToolbarBinding fails when it searches that null view for its buttons.
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        ivUpdateStatus = root.findViewById(R.id.iv_update_status);
    }

    public static FragmentFirmwareEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_firmware_ebt, parent, attachToParent));
    }

    public static FragmentFirmwareEbtBinding bind(View view) {
        return new FragmentFirmwareEbtBinding(view);
    }
}
