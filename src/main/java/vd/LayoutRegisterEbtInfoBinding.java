package vd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrerex.android.etihad.R;

/**
 * Binding of layout bridavia_layout_register_ebt_info: the hint to hold the tag to the phone and the
 * button that turns NFC on. Its variables show the hint and enable the button.
 */
public class LayoutRegisterEbtInfoBinding extends ViewBindingBase {
    public final Button btnActivateNfc;
    public final TextView tvEbtInfo;
    private Boolean showInstructions;

    protected LayoutRegisterEbtInfoBinding(View root) {
        super(root);
        btnActivateNfc = root.findViewById(R.id.btn_activate_nfc);
        tvEbtInfo = root.findViewById(R.id.tv_ebt_info);
    }

    public static LayoutRegisterEbtInfoBinding bind(View view) {
        return new LayoutRegisterEbtInfoBinding(view);
    }

    public Boolean getShowInstructions() {
        return showInstructions;
    }

    /** Shows or hides the hint text. */
    public void setShowInstructions(Boolean show) {
        showInstructions = show;
        tvEbtInfo.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
    }

    public void setShowRegisterInfo(Boolean show) {
        setShowInstructions(show);
    }

    public void setEbtInfoVisible(Boolean visible) {
        setShowInstructions(visible);
    }

    /** Greys the panel out and blocks the NFC button while a session runs. */
    public void setIsDisabled(Boolean disabled) {
        boolean off = Boolean.TRUE.equals(disabled);
        btnActivateNfc.setEnabled(!off);
        getRoot().setAlpha(off ? 0.5f : 1f);
    }
}
