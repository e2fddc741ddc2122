/*
 * Binds the bridavia_activity_image layout. Either inflate method builds the tree and passes it to
 * bind, which looks up the nav_host_fragment container once.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_activity_image: the activity's navigation host. */
public class ImageEbtBinding extends ViewBindingBase {
    public final FragmentContainerView navHostFragment;

    protected ImageEbtBinding(View root) {
        super(root);
        // Null when the root has no view with id nav_host_fragment.
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
    }

    public static ImageEbtBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no LayoutParams to go into, so they
        // are dropped.
        return bind(inflater.inflate(R.layout.bridavia_activity_image, null, false));
    }

    public static ImageEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bridavia_activity_image, parent, attachToParent));
    }

    public static ImageEbtBinding bind(View view) {
        return new ImageEbtBinding(view);
    }
}
