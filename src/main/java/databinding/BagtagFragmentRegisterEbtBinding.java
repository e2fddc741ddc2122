/*
 * Binds the bag-tag register screen's layout. inflate inflates bagtag_fragment_register_ebt and
 * passes the root to bind, which builds the binding. The constructor hands the root to
 * EbtProgressBinding first, then wraps the toolbar view in a ToolbarBinding and looks up the
 * updating-tag image.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrerex.android.etihad.R;

import vd.EbtProgressBinding;

/** Binding of layout bagtag_fragment_register_ebt. */
public class BagtagFragmentRegisterEbtBinding extends EbtProgressBinding {
    public final ToolbarBinding toolbar;
    public final ImageView ivUpdatingTag;

    protected BagtagFragmentRegisterEbtBinding(View root) {
        super(root);
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        // findViewById gives null when the layout has no view with this id.
        ivUpdatingTag = root.findViewById(R.id.iv_updating_tag);
    }

    public static BagtagFragmentRegisterEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bagtag_fragment_register_ebt, parent, attachToParent));
    }

    public static BagtagFragmentRegisterEbtBinding bind(View view) {
        return new BagtagFragmentRegisterEbtBinding(view);
    }
}
