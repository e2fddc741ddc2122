package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrerex.android.etihad.R;

/** Binding of layout bridavia_toolbar as the update flow's screens name it (the same views as vd.ToolbarBinding). */
public class ToolbarBinding extends vd.ToolbarBinding {
    protected ToolbarBinding(View root) {
        super(root);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bridavia_toolbar, parent, attachToParent));
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding(view);
    }
}
