/*
 * Binds the image bag-tag screen's layout: EbtProgressBinding's constructor binds the shared
 * progress views, then this adds the toolbar, through its own binding, and the updating image.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrerex.android.etihad.R;

import vd.EbtProgressBinding;

/** Binding of layout bridavia_fragment_image_ebt. */
public class BridaviaFragmentImageEbtBinding extends EbtProgressBinding {
    public final ToolbarBinding toolbar;
    public final ImageView ivUpdatingImage;

    protected BridaviaFragmentImageEbtBinding(View root) {
        super(root);
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        ivUpdatingImage = root.findViewById(R.id.iv_updating_image);
    }

    public static BridaviaFragmentImageEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater returns the parent rather than the layout root,
        // so the views are then found by searching the whole parent.
        return bind(inflater.inflate(R.layout.bridavia_fragment_image_ebt, parent, attachToParent));
    }

    public static BridaviaFragmentImageEbtBinding bind(View view) {
        return new BridaviaFragmentImageEbtBinding(view);
    }
}
