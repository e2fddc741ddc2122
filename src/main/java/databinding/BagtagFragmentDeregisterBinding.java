/*
 * Binds a bagtag_fragment_deregister root: the toolbar as a nested ToolbarBinding and the register
 * icon image, each looked up once in the constructor. It extends EbtProgressBinding rather than
 * ViewBindingBase, so super(root) hands the root to that class before these fields are set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrerex.android.etihad.R;

import vd.EbtProgressBinding;

/** Binding of layout bagtag_fragment_deregister. */
public class BagtagFragmentDeregisterBinding extends EbtProgressBinding {
    public final ToolbarBinding toolbar;
    public final ImageView ivRegisterIcon;

    protected BagtagFragmentDeregisterBinding(View root) {
        super(root);
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        ivRegisterIcon = root.findViewById(R.id.iv_register_icon);
    }

    public static BagtagFragmentDeregisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bagtag_fragment_deregister, parent, attachToParent));
    }

    public static BagtagFragmentDeregisterBinding bind(View view) {
        return new BagtagFragmentDeregisterBinding(view);
    }
}
