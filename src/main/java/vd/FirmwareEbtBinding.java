/*
 * Binds the bridavia_activity_firmware layout: both inflate methods build the view tree and pass
 * it to bind, which wraps any view holding that layout and looks up its nav_host_fragment
 * container once.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_activity_firmware: the activity's navigation host. */
public class FirmwareEbtBinding extends ViewBindingBase {
    public final FragmentContainerView navHostFragment;

    protected FirmwareEbtBinding(View root) {
        super(root);
        // Null when the root has no view with id nav_host_fragment.
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
    }

    public static FirmwareEbtBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, because there is no
        // parent to build its LayoutParams.
        return bind(inflater.inflate(R.layout.bridavia_activity_firmware, null, false));
    }

    public static FirmwareEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bridavia_activity_firmware, parent, attachToParent));
    }

    public static FirmwareEbtBinding bind(View view) {
        return new FirmwareEbtBinding(view);
    }
}
