/*
 * Binds the bridavia_activity_register layout. inflate builds the view tree, with or without a
 * parent, and bind looks up its nav_host_fragment container once.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_activity_register: the activity's navigation host. */
public class RegisterEbtBinding extends ViewBindingBase {
    public final FragmentContainerView navHostFragment;

    protected RegisterEbtBinding(View root) {
        super(root);
        // Null when the root has no view with id nav_host_fragment.
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
    }

    public static RegisterEbtBinding inflate(LayoutInflater inflater) {
        // Passing no parent drops the root's layout_ attributes, since there is no parent to turn
        // them into LayoutParams.
        return bind(inflater.inflate(R.layout.bridavia_activity_register, null, false));
    }

    public static RegisterEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bridavia_activity_register, parent, attachToParent));
    }

    public static RegisterEbtBinding bind(View view) {
        return new RegisterEbtBinding(view);
    }
}
