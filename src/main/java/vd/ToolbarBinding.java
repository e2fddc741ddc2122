/*
 * Binds the back and close image buttons of a toolbar view. The screen bindings create it through
 * bind on their nested toolbar view, and inflate serves standalone use.
 */
package vd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_toolbar: the back and close buttons of a bag-tag screen. */
public class ToolbarBinding extends ViewBindingBase {
    public final ImageButton btnBack;
    public final ImageButton btnClose;

    protected ToolbarBinding(View root) {
        super(root);
        // findViewById also checks the root itself, and a button that is missing leaves its field
        // null.
        btnBack = root.findViewById(R.id.btn_back);
        btnClose = root.findViewById(R.id.btn_close);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bridavia_toolbar, parent, attachToParent));
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding(view);
    }
}
