/*
 * A label showing how many stopover days are available. It gets its style and initial text on
 * creation, and updateCount then replaces the text with a count taken from the response or hides
 * the label.
 */
package com.dalrotia.mdp.searchpanel.auhstopover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import styling.ViewStyler;

import databinding.AuhStopoverTagBinding;

import model.AuhStopoverResponse;

import stopoverutils.AuhStopoverUtils;

public final class AuhStopoverTag extends LinearLayout {
    private final AuhStopoverTagBinding binding;
    private final TextView tagText;

    public AuhStopoverTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AuhStopoverTagBinding.inflate(LayoutInflater.from(context), this, true);
        tagText = binding.tvStopoverTag;
        initText();
    }

    private void initText() {
        ViewStyler.applyStyle(tagText,
                "auhStopoverTagText", tagText.getContext());
        tagText.setText(AuhStopoverUtils.getInitialTagText$default(null, 1, null));
    }

    public void updateCount(AuhStopoverResponse response) {
        // A null response leaves the text and visibility unchanged. A maximum of zero or less
        // hides the tag, and only AuhStopover's updateTagVisibility shows it again.
        if (response != null) {
            int repeatValue = AuhStopoverUtils.getMaxAvailableDays(response);
            if (repeatValue > 0) {
                tagText.setText(
                        AuhStopoverUtils.getTagText(repeatValue));
            } else {
                setVisibility(GONE);
            }
        }
    }
}
