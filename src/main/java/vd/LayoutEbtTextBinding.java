/*
 * Looks up the title and description text views of an already inflated bridavia_layout_ebt_text
 * view. There is no inflate method, so callers pass in a view from an inflated layout.
 */
package vd;

import android.view.View;
import android.widget.TextView;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_layout_ebt_text: title and explanation shown before a bag-tag session. */
public class LayoutEbtTextBinding extends ViewBindingBase {
    public final TextView tvEbtTitle;
    public final TextView tvEbtDescription;

    protected LayoutEbtTextBinding(View root) {
        super(root);
        tvEbtTitle = root.findViewById(R.id.tv_ebt_title);
        tvEbtDescription = root.findViewById(R.id.tv_ebt_description);
    }

    public static LayoutEbtTextBinding bind(View view) {
        return new LayoutEbtTextBinding(view);
    }
}
