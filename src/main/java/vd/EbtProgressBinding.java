/*
 * Looks up, once in its constructor, the views the four session layouts share, so each subclass
 * calls super and then binds only its own extra views. The text and info panels are wrapped in
 * their own bindings; the other views are plain references.
 */
package vd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrerex.android.etihad.R;

/**
 * Views shared by the layouts of the four bag-tag session screens (register, deregister, firmware,
 * image): the idle panels, the progress group and the result.
 */
public abstract class EbtProgressBinding extends ViewBindingBase {
    public final LayoutEbtTextBinding layoutEbtText;
    public final LayoutRegisterEbtInfoBinding layoutRegisterEbtInfo;
    public final View layoutEbtInstructions;
    public final View updateProgressGroup;
    public final TextView tvRegisterProgress;
    public final ProgressBar pbUpdatingTag;
    public final ImageView ivRegisterResult;
    public final Button btnTryAgain;
    public final Button btnCloseFramework;

    /**
     * Unlike PreferencesActivityBinding.bind, these lookups are not checked: an id missing under
     * root leaves its field null, and the two nested bind calls receive that null.
     */
    protected EbtProgressBinding(View root) {
        super(root);
        layoutEbtText = LayoutEbtTextBinding.bind(root.findViewById(R.id.layout_ebt_text));
        layoutRegisterEbtInfo = LayoutRegisterEbtInfoBinding.bind(root.findViewById(R.id.layout_register_ebt_info));
        layoutEbtInstructions = root.findViewById(R.id.layout_ebt_instructions);
        updateProgressGroup = root.findViewById(R.id.update_progress_group);
        tvRegisterProgress = root.findViewById(R.id.tv_register_progress);
        pbUpdatingTag = root.findViewById(R.id.pb_updating_tag);
        ivRegisterResult = root.findViewById(R.id.iv_register_result);
        btnTryAgain = root.findViewById(R.id.btn_try_again);
        btnCloseFramework = root.findViewById(R.id.btn_close_framework);
    }
}
