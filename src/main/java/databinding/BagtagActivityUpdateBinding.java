/*
 * Wraps a bagtag_activity_update root and looks up its navigation host container once, in the
 * constructor. Both inflate variants inflate the layout and pass the result to bind, which only
 * constructs the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.ixrerex.android.etihad.R;

import vd.ViewBindingBase;

/** Binding of layout bagtag_activity_update: the activity's navigation host. */
public class BagtagActivityUpdateBinding extends ViewBindingBase {
    public final FragmentContainerView navHostFragment;

    protected BagtagActivityUpdateBinding(View root) {
        super(root);
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
    }

    /**
     * With a null parent, the root's layout parameters are not resolved against any container.
     */
    public static BagtagActivityUpdateBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bagtag_activity_update, null, false));
    }

    public static BagtagActivityUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bagtag_activity_update, parent, attachToParent));
    }

    public static BagtagActivityUpdateBinding bind(View view) {
        return new BagtagActivityUpdateBinding(view);
    }
}
