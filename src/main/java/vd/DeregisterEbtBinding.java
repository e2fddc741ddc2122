/*
 * Binds the deregister activity's layout and exposes its navigation host view; the one-argument
 * inflate gives a root with no parent, while the three-argument one lets the caller choose.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_activity_deregister: the activity's navigation host. */
public class DeregisterEbtBinding extends ViewBindingBase {
    public final FragmentContainerView navHostFragment;

    protected DeregisterEbtBinding(View root) {
        super(root);
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
    }

    public static DeregisterEbtBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bridavia_activity_deregister, null, false));
    }

    public static DeregisterEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent, so bind then looks up
        // nav_host_fragment anywhere under that parent.
        return bind(inflater.inflate(R.layout.bridavia_activity_deregister, parent, attachToParent));
    }

    public static DeregisterEbtBinding bind(View view) {
        return new DeregisterEbtBinding(view);
    }
}
